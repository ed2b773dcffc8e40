/*
 * Picture-and-text card of type 106 with an image URL, a title and a jump URL, each mapped to a
 * key of the data object. The static key accessors expose those key names to code outside the
 * class, so the same data object can be built or read without repeating the strings.
 */
package com.solvator.componentchat.ui.session.extension;

import com.alibaba.fastjson.JSONObject;

public class PicTextAttachment extends CustomAttachment {

    private static final String IMAGE_URL_KEY = "imageUrl";
    private static final String TITLE_KEY = "title";
    private static final String JUMP_URL_KEY = "jumpUrl";

    private String imageUrl;
    private String title;
    private String jumpUrl;

    /**
     * These return the private key constants, e.g. keyJumpUrl() gives "jumpUrl".
     */
    public static String keyImageUrl() {
        return IMAGE_URL_KEY;
    }

    public static String keyJumpUrl() {
        return JUMP_URL_KEY;
    }

    public static String keyTitle() {
        return TITLE_KEY;
    }

    public PicTextAttachment() {
        super(106);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put(TITLE_KEY, title);
        object.put(IMAGE_URL_KEY, imageUrl);
        object.put(JUMP_URL_KEY, jumpUrl);
        return object;
    }

    @Override
    protected void parseData(JSONObject data) {
        // All three are strings; any missing key leaves its field null, and packData writes the
        // same three keys back.
        imageUrl = data.getString(IMAGE_URL_KEY);
        title = data.getString(TITLE_KEY);
        jumpUrl = data.getString(JUMP_URL_KEY);
    }
}
