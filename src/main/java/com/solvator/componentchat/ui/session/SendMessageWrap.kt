package com.solvator.componentchat.ui.session

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.io.File

/**
 * Sends a shared item into a chat without opening it: a custom attachment to a person or a team,
 * or a copy of an existing message.
 */
object SendMessageWrap {

    fun sendP2PAttachment(attachment: MsgAttachment?, account: String?) {
        send(attachment, account, SessionTypeEnum.P2P)
    }

    fun sendTeamAttachment(attachment: MsgAttachment?, teamId: String?) {
        send(attachment, teamId, SessionTypeEnum.Team)
    }

    /**
     * Sends the text, picture or custom content of message to the given session; a null message,
     * a null target, a picture with no local file or another kind of message sends nothing.
     */
    fun forwardMessage(message: IMMessage?, account: String?, sessionType: SessionTypeEnum) {
        if (message == null || account == null) {
            return
        }
        val copy = when (message.msgType) {
            MsgTypeEnum.text -> MessageBuilder.createTextMessage(account, sessionType, message.content)
            MsgTypeEnum.image -> (message.attachment as? ImageAttachment)?.takeIf { it.path != null }?.let {
                MessageBuilder.createImageMessage(account, sessionType, File(it.path), it.displayName)
            }
            MsgTypeEnum.custom -> MessageBuilder.createCustomMessage(account, sessionType, message.attachment)
            else -> null
        } ?: return
        NIMClient.getService(MsgService::class.java).sendMessage(copy, false)
    }

    private fun send(attachment: MsgAttachment?, account: String?, sessionType: SessionTypeEnum) {
        if (attachment == null || account == null) {
            return
        }
        val message = MessageBuilder.createCustomMessage(account, sessionType, attachment)
        NIMClient.getService(MsgService::class.java).sendMessage(message, false)
    }
}
