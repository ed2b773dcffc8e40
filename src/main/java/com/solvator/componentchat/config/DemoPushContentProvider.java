/*
 * Supplies the IM UI kit with push notification text and a push payload for each message.
 * getPushContent maps custom attachment types to localized labels and returns null for ordinary
 * messages. getPushPayload delegates to buildPushPayload, which records the session type and an
 * identifier for reopening the conversation.
 */
package com.solvator.componentchat.config;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.componentchat.R;
import com.solvator.componentchat.ui.session.extension.CustomAttachment;
import com.solvator.componentchat.ui.session.extension.CustomerServiceAttachment;
import com.solvator.componentchat.ui.session.extension.InviteJoinTeamAttachment;
import com.solvator.componentchat.ui.session.extension.OrderAttachment;
import com.solvator.componentchat.ui.session.extension.PicTextAttachment;
import com.solvator.componentchat.ui.session.extension.SecretaryHotAttachment;
import com.solvator.componentchat.ui.session.extension.SecretaryTopicAttachment;
import com.solvator.componentchat.ui.session.extension.SecretaryWeiboAttachment;
import com.solvator.componentchat.ui.session.extension.VisitingCardAttachment;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

public class DemoPushContentProvider implements CustomPushContentProvider {

    /**
     * For team messages the ID is the team session, and for P2P it is the sender's account, which
     * is the session ID from the recipient's side. Any other session type carries only
     * sessionType, and a null message yields a null payload.
     */
    private Map<String, Object> buildPushPayload(IMMessage message) {
        if (message == null) {
            return null;
        }
        Map<String, Object> payload = new HashMap<>();
        payload.put("sessionType", message.getSessionType().getValue());

        if (message.getSessionType() == SessionTypeEnum.Team) {
            payload.put("sessionID", message.getSessionId());
        } else if (message.getSessionType() == SessionTypeEnum.P2P) {
            payload.put("sessionID", message.getFromAccount());
        }

        return payload;
    }

    @Override
    public String getPushContent(IMMessage message) {
        MsgAttachment attachment = message.getAttachment();
        // Checks run in order and the first matching type wins. Any other CustomAttachment
        // subclass falls back to the generic blog label. The last five labels are wrapped in
        // square brackets, while the first three are not.
        if (attachment instanceof CustomAttachment) {
            // 自定义消息，显示指定的内容
            if (attachment instanceof PicTextAttachment) {
                return ResUtils.getString2(R.string.chat_followme_tips_link);
            } else if (attachment instanceof OrderAttachment) {
                return ResUtils.getString2(R.string.chat_followme_tips_order);
            } else if (attachment instanceof VisitingCardAttachment) {
                return ResUtils.getString2(R.string.chat_followme_tips_vc);
            } else if (attachment instanceof SecretaryHotAttachment) {
                return "[" + ResUtils.getString2(R.string.rmhd) +"]";
            } else if (attachment instanceof SecretaryTopicAttachment) {
                return "[" + ResUtils.getString2(R.string.gfgg) + "]";
            } else if (attachment instanceof SecretaryWeiboAttachment) {
                return "[" + ResUtils.getString2(R.string.jxwb) + "]";
            } else if (attachment instanceof CustomerServiceAttachment) {
                return "[" + ResUtils.getString2(R.string.chat_followme_custom_service_info) + "]";
            } else if (attachment instanceof InviteJoinTeamAttachment) {
                return "[" + ResUtils.getString2(R.string.chat_followme_invite_you_in_team) + "]";
            }


            return ResUtils.getString2(R.string.blog);
        } else {
            // 其他消息，推送内容为null
            return null;
        }
    }

    @Override
    public Map<String, Object> getPushPayload(IMMessage message) {
        // A new map is built on each call, so each message gets its own payload.
        return buildPushPayload(message);
    }
}
