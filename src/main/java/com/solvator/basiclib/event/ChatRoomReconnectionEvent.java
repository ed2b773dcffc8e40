package com.solvator.basiclib.event;

/**
 * desc   : 聊天室重连中
 */
public class ChatRoomReconnectionEvent {

}
