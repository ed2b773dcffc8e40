/*
 * Tip message of type 101 holding one string under the tips key of the data object.
 */
package com.solvator.componentchat.ui.session.extension;

import com.alibaba.fastjson.JSONObject;

public class SelfTipsAttachment extends CustomAttachment {
    private static final String TIPS_KEY = "tips";


    private String tips;

    public SelfTipsAttachment() {
        super(101);
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }


    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put(TIPS_KEY, tips);
        return object;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing tips key leaves tips null; packData writes the same key back.
        tips = data.getString(TIPS_KEY);

    }


}
