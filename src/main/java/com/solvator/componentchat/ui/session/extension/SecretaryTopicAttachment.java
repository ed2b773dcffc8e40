/*
 * Type 133 attachment for a topic post, with blog id and display time as longs and title, body and
 * url as strings, mapped to snake_case data keys. The package-private constructor limits creation
 * to this package, where CustomAttachParser builds it for type 133.
 */
package com.solvator.componentchat.ui.session.extension;

import com.alibaba.fastjson.JSONObject;

public class SecretaryTopicAttachment extends CustomAttachment{

    private static final String BLOG_ID_KEY = "blog_id";
    private static final String TITLE_KEY = "title";
    private static final String BODY_KEY = "body";
    private static final String URL_KEY = "url";
    private static final String DISPLAY_TIME_KEY = "display_time";

    /**
     * blogId is a long read by getLongValue, e.g. 5000000000 survives where an int would overflow.
     */
    private long blogId;
    private String title;
    private String body;
    private long displayTime;
    private String url;

    SecretaryTopicAttachment() {
        super(133);
    }

    public long getBlogId() {
        return blogId;
    }

    public String getBody() {
        return body;
    }

    public long getDisplayTime() {
        return displayTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setBlogId(long blogId) {
        this.blogId = blogId;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDisplayTime(long displayTime) {
        this.displayTime = displayTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        // Writes the same five keys that parseData reads, so a round trip keeps every field.
        object.put(BLOG_ID_KEY, blogId);
        object.put(BODY_KEY, body);
        object.put(TITLE_KEY, title);
        object.put(URL_KEY, url);
        object.put(DISPLAY_TIME_KEY, displayTime);
        return object;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Each key is read on its own, so the order of reads does not matter; missing strings give
        // null and missing longs give 0.
        title = data.getString(TITLE_KEY);
        blogId = data.getLongValue(BLOG_ID_KEY);
        body = data.getString(BODY_KEY);
        url = data.getString(URL_KEY);
        displayTime = data.getLongValue(DISPLAY_TIME_KEY);
    }
}
