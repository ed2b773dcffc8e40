// Part of the in-process IM behind the NetEase IM SDK stand-in (com.netease.nimlib); own code, written from this app's calls.
package com.netease.nimlib.standin;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;

import java.util.Map;
import java.util.UUID;

/**
 * One message. It keeps sender and addressee; session id and direction are read from the side of the
 * account signed in now, so a P2P message shows the other party as its session on both ends.
 */
public class ImMessage implements IMMessage {
    /**
     * Each new message takes the signed-in account as sender and the current time; sendMessage
     * sets both again when it goes out, and deliver replaces the sender. getSessionId, getDirect
     * and getFromNick ask ImServer on every call, so one object reads differently once another
     * account signs in.
     */
    private final String uuid = UUID.randomUUID().toString();
    private final String to;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    String fromAccount;
    long time;
    private String content;
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private MsgAttachment attachment;
    private CustomMessageConfig config;
    private String pushContent;
    private Map<String, Object> pushPayload;
    private NIMAntiSpamOption antiSpamOption;
    private MemberPushOption memberPushOption;

    public ImMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        this.to = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.fromAccount = ImServer.get().getAccount();
        this.time = System.currentTimeMillis();
    }

    /** The account or team the sender addressed. */
    public String getTo() {
        return to;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        String me = ImServer.get().getAccount();
        // Example: A sends to B; signed in as B, fromAccount is A and to is B, so the session is
        // A; signed in as A, or for any Team or System message, it is to.
        if (sessionType == SessionTypeEnum.P2P && fromAccount != null && !fromAccount.equals(me) && to != null && to.equals(me)) {
            return fromAccount;
        }
        return to;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public String getFromNick() {
        ImServer.User user = ImServer.get().user(fromAccount);
        return user != null && user.getName() != null ? user.getName() : fromAccount;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return fromAccount != null && fromAccount.equals(ImServer.get().getAccount()) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    /** Attachments stay on this device: there is never a transfer to wait for. */
    @Override
    public AttachStatusEnum getAttachStatus() {
        return AttachStatusEnum.transferred;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public CustomMessageConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(CustomMessageConfig config) {
        this.config = config;
    }

    @Override
    public String getPushContent() {
        return pushContent;
    }

    @Override
    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    @Override
    public Map<String, Object> getPushPayload() {
        return pushPayload;
    }

    @Override
    public void setPushPayload(Map<String, Object> pushPayload) {
        this.pushPayload = pushPayload;
    }

    @Override
    public NIMAntiSpamOption getNIMAntiSpamOption() {
        return antiSpamOption;
    }

    @Override
    public void setNIMAntiSpamOption(NIMAntiSpamOption option) {
        this.antiSpamOption = option;
    }

    @Override
    public MemberPushOption getMemberPushOption() {
        return memberPushOption;
    }

    @Override
    public void setMemberPushOption(MemberPushOption option) {
        this.memberPushOption = option;
    }

    @Override
    public boolean isTheSame(IMMessage message) {
        return message != null && uuid.equals(message.getUuid());
    }
}
