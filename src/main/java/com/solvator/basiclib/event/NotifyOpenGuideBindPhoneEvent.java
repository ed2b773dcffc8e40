/*
 * Event carrying an int code meant to match one of the six TYPE_ constants, numbered 1 to 6.
 * Nothing checks the value passed in.
 */
package com.solvator.basiclib.event;

/**
 * desc   : 打开引导绑定手机
 */
public class NotifyOpenGuideBindPhoneEvent {


    public final static int TYPE_TAKE_ORDER = 1;
    public final static int TYPE_BLOG_DETAIL = 2;
    public final static int TYPE_TRADER_DETAILS = 3;
    public final static int TYPE_TRADER_GRAPH = 4;
    public final static int TYPE_SEND_BLOG = 5;
    public final static int TYPE_CHAT_ROOM = 6;

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Leaves type at 0, which equals none of the constants, until setType is called.
     */
    public NotifyOpenGuideBindPhoneEvent() {
    }

    public NotifyOpenGuideBindPhoneEvent(int type) {
        this.type = type;
    }
}
