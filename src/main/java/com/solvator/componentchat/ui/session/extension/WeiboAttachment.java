/*
 * Defines a chat attachment for a post card: title, content, image URL, link, id, category, and
 * comment and praise counts. packData writes these eight fields into a JSONObject, and parseData
 * reads the same eight keys back. The isEnabled flag is held on the instance only and is neither
 * packed nor parsed. The constructor fixes the value passed to the CustomAttachment base as 103.
 */
package com.solvator.componentchat.ui.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * Description: 微博卡片
 *
 */
public class WeiboAttachment extends CustomAttachment {
    private static final String KEY_COMMENT_COUNT = "commentCount";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_IMAGE_URL = "imageUrl";
    private static final String KEY_PRAISE_COUNT = "praiseCount";
    private static final String KEY_TITLE = "title";
    private static final String KEY_WEIBO_ID = "weiboId";
    private static final String KEY_WEIBO_LINK = "weiboLink";
    private static final String KEY_CATEGORY = "category";
    private int commentCount;
    private String content;
    private String imageUrl;
    private int praiseCount;
    private String title;
    private int weiboId;
    private String weiboLink;
    private int category;
    /**
     * isEnabled is outside packData and parseData. A parsed instance keeps false until setEnabled
     * is called, and the flag is never sent in a payload.
     */
    private boolean isEnabled;

    public WeiboAttachment() {
        // Each instance built through this constructor passes 103 to the base class.
        super(103);
    }

    public int getCategory() {
        return category;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public String getTitle() {
        return title;
    }

    public int getWeiboId() {
        return weiboId;
    }

    public String getWeiboLink() {
        return weiboLink;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeiboId(int weiboId) {
        this.weiboId = weiboId;
    }

    @Override
    protected JSONObject packData() {
        // Eight keys are put, one per field except isEnabled. The put order does not matter, since
        // parseData reads by key name.
        JSONObject object = new JSONObject();
        object.put(KEY_TITLE, title);
        object.put(KEY_PRAISE_COUNT, praiseCount);
        object.put(KEY_IMAGE_URL, imageUrl);
        object.put(KEY_CONTENT, content);
        object.put(KEY_COMMENT_COUNT, commentCount);
        object.put(KEY_WEIBO_ID, weiboId);
        object.put(KEY_WEIBO_LINK, weiboLink);
        object.put(KEY_CATEGORY, category);
        return object;
    }

    @Override
    protected void parseData(JSONObject data) {
        // commentCount, praiseCount, weiboId and category are read with getIntValue, so a missing
        // or null value leaves 0. String fields come back null when absent.
        commentCount = data.getIntValue(KEY_COMMENT_COUNT);
        // parseData overwrites all eight packed fields, so values from earlier setter calls are
        // lost. isEnabled is left untouched.
        content = data.getString(KEY_CONTENT);
        imageUrl = data.getString(KEY_IMAGE_URL);
        praiseCount = data.getIntValue(KEY_PRAISE_COUNT);
        weiboId = data.getIntValue(KEY_WEIBO_ID);
        title = data.getString(KEY_TITLE);
        weiboLink = data.getString(KEY_WEIBO_LINK);
        category = data.getIntValue(KEY_CATEGORY);
    }

    public void setWeiboLink(String weiboLink) {
        this.weiboLink = weiboLink;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
