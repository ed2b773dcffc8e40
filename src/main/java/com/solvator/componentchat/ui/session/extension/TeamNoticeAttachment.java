/*
 * Group notice of type 142 carrying a title and a content string, written to and read from the
 * title and content data keys.
 */
package com.solvator.componentchat.ui.session.extension;

import com.alibaba.fastjson.JSONObject;

public class TeamNoticeAttachment extends CustomAttachment {

    private static final String TITLE_KEY = "title";
    private static final String CONTENT_KEY = "content";

    private String title;
    private String content;

    public TeamNoticeAttachment() {
        super(142);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        // Writes the same two keys that parseData reads.
        object.put(TITLE_KEY, title);
        object.put(CONTENT_KEY, content);
        return object;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Missing keys leave title or content null; nothing else is checked.
        title = data.getString(TITLE_KEY);
        content = data.getString(CONTENT_KEY);
    }

    public void setContent(String content) {
        this.content = content;
    }
}
