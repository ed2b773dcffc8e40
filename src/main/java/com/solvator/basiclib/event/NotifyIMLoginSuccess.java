/*
 * Marker event with no payload; receivers match on its type.
 */
package com.solvator.basiclib.event;

/**
 * desc   : 聊天登陆成功事件
 */
public class NotifyIMLoginSuccess {

    public NotifyIMLoginSuccess(){

    }

}
