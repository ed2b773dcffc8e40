package com.solvator.componentchat.ui.helper;

/**
 * Chat room sessions of the UI kit.
 */
public class ChatRoomSessionHelper {

    /**
     * Nothing to set: the module opens no IM chat rooms (its group chats are teams).
     */
    public static void init() {
    }
}
