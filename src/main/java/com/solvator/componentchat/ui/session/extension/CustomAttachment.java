/*
 * Base for the custom attachments: loadFields stores the envelope's showonly and default_tips
 * strings, then passes data to the subclass's parseData, while toJson wraps packData's output with
 * the stored type through CustomAttachParser.packEnvelope.
 */
package com.solvator.componentchat.ui.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.api.model.session.CAttachment;

public abstract class CustomAttachment extends CAttachment {

    CustomAttachment(int type) {
        this.type = type;
    }

    /**
     * 解析附加消息内容
     */
    public void loadFields(JSONObject data, String defaultTips, String showHost) {
        this.setShowonly(showHost);

        setDefault_tips(defaultTips);

        // Without data, parseData is skipped and subclass fields keep their Java defaults (null or
        // 0).
        if (data != null) {
            parseData(data);
        }
    }

    /**
     * 获取类型
     */
    @Override
    public int getType() {
        return type;
    }

    /**
     * 解析附加消息内容
     */
    protected abstract void parseData(JSONObject data);
    
    /**
     * 封装附加消息数据
     */
    protected abstract JSONObject packData();

    @Override
    public String toJson(boolean b) {
        return CustomAttachParser.packEnvelope(type, packData());
    }
}
