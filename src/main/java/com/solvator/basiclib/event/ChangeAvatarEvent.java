/*
 * Marker event with no data; receivers react to the type alone.
 */
package com.solvator.basiclib.event;

/**
 * desc   : 更改头像事件
 */
public class ChangeAvatarEvent {

    public ChangeAvatarEvent() {

    }
}
