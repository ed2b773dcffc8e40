/*
 * Marker event with no fields; its type alone signals receivers.
 */
package com.solvator.basiclib.event;

/**
 * desc   : 注册成功事件
 */
public class NotifyRegisterSuccessEvent {

    public NotifyRegisterSuccessEvent() {

    }
}
