// Stand-in for the NetEase IM SDK (com.netease.nimlib), written from this app's calls; backed by the in-process IM in com.netease.nimlib.standin.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

/**
 * Holds only the calls this app makes, fewer than the SDK's message interface; here ImMessage
 * implements it.
 */
public interface IMMessage extends Serializable {
    String getUuid();

    String getSessionId();

    SessionTypeEnum getSessionType();

    String getFromAccount();

    String getFromNick();

    /** In when the signed-in account did not send it, Out otherwise. */
    MsgDirectionEnum getDirect();

    MsgTypeEnum getMsgType();

    String getContent();

    void setContent(String content);

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    MsgAttachment getAttachment();

    void setAttachment(MsgAttachment attachment);

    AttachStatusEnum getAttachStatus();

    long getTime();

    CustomMessageConfig getConfig();

    void setConfig(CustomMessageConfig config);

    String getPushContent();

    void setPushContent(String pushContent);

    Map<String, Object> getPushPayload();

    void setPushPayload(Map<String, Object> pushPayload);

    NIMAntiSpamOption getNIMAntiSpamOption();

    void setNIMAntiSpamOption(NIMAntiSpamOption option);

    MemberPushOption getMemberPushOption();

    void setMemberPushOption(MemberPushOption option);

    boolean isTheSame(IMMessage message);
}
