/*
 * Fallback for unrecognised types: parseData keeps the whole data object as a JSON string and
 * packData parses it back, with the type fixed at 0.
 */
package com.solvator.componentchat.ui.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class DefaultCustomAttachment extends CustomAttachment {

    private String content;

    public DefaultCustomAttachment() {
        super(0);
    }

    public String getContent() {
        return content;
    }

    @Override
    protected JSONObject packData() {
        // Any exception from parsing content yields null, and packEnvelope then leaves out the
        // data key.
        try {
            return JSON.parseObject(content);
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    protected void parseData(JSONObject data) {
        content = data.toJSONString();
    }
}
