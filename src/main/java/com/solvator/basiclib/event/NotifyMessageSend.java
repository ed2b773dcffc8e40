/*
 * Event wrapping one IMMessage from the messaging SDK. The constructor stores the reference, and a
 * setter can replace it later.
 */
package com.solvator.basiclib.event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * desc   : 消息发送通知事件
 */
public class NotifyMessageSend {
    private IMMessage imMessage;

    public IMMessage getImMessage() {
        return imMessage;
    }

    public void setImMessage(IMMessage imMessage) {
        this.imMessage = imMessage;
    }

    public NotifyMessageSend(IMMessage imMessage) {
        this.imMessage = imMessage;
    }

}
