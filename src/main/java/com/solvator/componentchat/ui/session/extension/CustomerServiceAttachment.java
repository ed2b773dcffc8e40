/*
 * Customer service message of type 141 carrying one text string, read from and written to the text
 * key of the data object.
 */
package com.solvator.componentchat.ui.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 客户服务消息
 */
public class CustomerServiceAttachment extends CustomAttachment {
    private static final String TEXT_KEY = "text";

    private String text;

    public CustomerServiceAttachment() {
        super(141);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(TEXT_KEY, text);
        return data;
    }

    @Override
    protected void parseData(JSONObject jsonObject) {
        // An absent text key leaves text null.
        text = jsonObject.getString(TEXT_KEY);
    }
}
