/*
 * Turns a custom message's JSON envelope into a typed attachment and builds that envelope back.
 * parse reads the numeric type, picks the matching CustomAttachment subclass, then hands it the
 * data object plus the default_tips and showonly strings through loadFields. Each subclass's
 * toJson calls packEnvelope with its own type and packData result. Numbers without a case fall
 * through to DefaultCustomAttachment.
 */
package com.solvator.componentchat.ui.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class CustomAttachParser implements MsgAttachmentParser {
    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";
    private static final String KEY_DEFAULT_TIPS = "default_tips";
    private static final String KEY_SHOW_ONLY = "showonly";

    /**
     * Only type and data are written, and a null data leaves the data key out, so
     * packEnvelope(141, null) yields an object holding just type 141. default_tips and showonly,
     * which parse reads, are not added here.
     */
    public static String packEnvelope(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            // getIntValue gives 0 when type is absent, and 0 has no case, so such envelopes reach
            // the default branch.
            int type = jsonObject.getIntValue(KEY_TYPE);
            String defaultTips = jsonObject.getString(KEY_DEFAULT_TIPS);
            String showonlyHost = jsonObject.getString(KEY_SHOW_ONLY);
            JSONObject data = jsonObject.getJSONObject(KEY_DATA);
            switch (type) {
                case 101:
                    attachment = new SelfTipsAttachment();
                    break;
                case 102:
                    attachment = new VisitingCardAttachment();
                    break;
                case 103:
                    attachment = new WeiboAttachment();
                    break;
                case 104:
                    attachment = new OrderAttachment();
                    break;
                case 108:
                    attachment = new SymbolAttachment();
                    break;
                case 106:
                    attachment = new PicTextAttachment();
                    break;
                case 110:
                    attachment = new InviteJoinTeamAttachment();
                    break;
                case 141:
                    attachment = new CustomerServiceAttachment();
                    break;
                case 131:
                    attachment = new SecretaryWeiboAttachment();
                    break;
                case 132:
                    attachment = new SecretaryHotAttachment();
                    break;
                case 133:
                    attachment = new SecretaryTopicAttachment();
                    break;
                case 142:
                    attachment = new TeamNoticeAttachment();
                    break;
                case 107:
                    attachment = new TopicAttachment();
                    break;
                case 109:
                    attachment = new TradeDynamicAttachment();
                    break;
                // Numbers without a case, including the -1 and -2 used by PicAttachment and
                // TextAttachment, become DefaultCustomAttachment, which repacks under type 0.
                default:
                    attachment = new DefaultCustomAttachment();
                    break;
            }

            // If this throws, no partly filled attachment is returned; parse returns null.
            attachment.loadFields(data, defaultTips, showonlyHost);
        } catch (Exception e) {
            // Any exception, such as from unparseable JSON or a payload that is not an object,
            // ends here and parse returns null.
            attachment = null;
        }
        return attachment;
    }
}
