/*
 * Base for custom message attachments. fromJson reads the two shared keys from a JSON object, then
 * passes the same object to the subclass's parseData for its own fields. packData is left to
 * subclasses and returns a JSONObject. The type code is set only through the package-private
 * constructor; the public no-argument constructor leaves it at 0.
 */
package com.netease.nim.uikit.api.model.session;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public abstract class CAttachment implements MsgAttachment {
    private static final String KEY_SHOWONLY = "showonly";
    private static final String KEY_DEFAULT_TIPS = "default_tips";
    protected int type;
    private String showonly;
    private String default_tips;

    public CAttachment() {

    }

    CAttachment(int type) {
        this.type = type;
    }

    public void fromJson(JSONObject data) {
        // A null input leaves every field as it was and skips parseData.
        if (data != null) {
            this.showonly = data.getString(KEY_SHOWONLY);
            this.default_tips = data.getString(KEY_DEFAULT_TIPS);
            parseData(data);
        }
    }

    protected abstract JSONObject packData();

    protected abstract void parseData(JSONObject data);

    public String getShowonly() {
        return showonly;
    }

    public void setShowonly(String showonly) {
        this.showonly = showonly;
    }

    public String getDefault_tips() {
        return default_tips;
    }

    public void setDefault_tips(String default_tips) {
        this.default_tips = default_tips;
    }

    public int getType() {
        return type;
    }
}
