/*
 * Marker event without fields; the type itself is the message.
 */
package com.solvator.basiclib.event;

/**
 * desc   : 显示弹窗事件
 */
public class ShowPopupWindowEvent {

    public ShowPopupWindowEvent(){

    }
}
