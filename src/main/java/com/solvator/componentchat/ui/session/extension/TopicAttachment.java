/*
 * Topic card of type 107 with title, description and picture URL as strings and an int topic id,
 * each mapped to a camelCase data key.
 */
package com.solvator.componentchat.ui.session.extension;

import com.alibaba.fastjson.JSONObject;

public class TopicAttachment extends CustomAttachment {

    private static final String TITLE_KEY = "title";
    private static final String DESC_KEY = "desc";
    private static final String PIC_URL_KEY = "picUrl";
    private static final String TOPIC_ID_KEY = "topicId";

    private String title;
    private String desc;
    private String picUrl;
    /**
     * Read by getIntValue, so a missing topicId gives 0.
     */
    private int topicId;

    public TopicAttachment() {
        super(107);
    }

    public String getDesc() {
        return desc;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put(TITLE_KEY, title);
        object.put(DESC_KEY, desc);
        object.put(PIC_URL_KEY, picUrl);
        // topicId is written as a JSON number, matching the getIntValue read in parseData.
        object.put(TOPIC_ID_KEY, topicId);
        return object;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Missing string keys leave title, desc or picUrl null; a round trip through packData
        // keeps all four fields.
        title = data.getString(TITLE_KEY);
        desc = data.getString(DESC_KEY);
        picUrl = data.getString(PIC_URL_KEY);
        topicId = data.getIntValue(TOPIC_ID_KEY);
    }
}
