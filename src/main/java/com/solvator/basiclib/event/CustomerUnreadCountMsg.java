/*
 * Event carrying a new-message flag, a count and an optional latest content. The two-argument
 * constructor leaves latestContent null, so receivers must handle a missing content.
 */
package com.solvator.basiclib.event;

/**
 * desc   : 用户未读消息数量改变事件
 */
public class CustomerUnreadCountMsg {
    public boolean hasNewMsg = false;
    public int msgCount = 0;
    public String latestContent;

    public CustomerUnreadCountMsg(boolean hasNewMsg, int msgCount) {
        this.hasNewMsg = hasNewMsg;
        this.msgCount = msgCount;
    }

    public CustomerUnreadCountMsg(boolean hasNewMsg, int msgCount, String latestContent) {
        this.hasNewMsg = hasNewMsg;
        this.msgCount = msgCount;
        this.latestContent = latestContent;
    }
}
