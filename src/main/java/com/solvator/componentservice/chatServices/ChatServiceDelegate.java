/*
 * Lazily builds one shared forwarder that looks up the registered ChatServices implementation by
 * its simple name and hands out its room list fragment, or null when the lookup found nothing.
 */
package com.solvator.componentservice.chatServices;

import androidx.fragment.app.Fragment;

import com.luojilab.component.componentlib.router.Router;

public class ChatServiceDelegate implements ChatServices {

    private static volatile ChatServiceDelegate instance;

    private ChatServices service;

    private ChatServiceDelegate() {
        service = (ChatServices) Router.getInstance().getService(ChatServices.class.getSimpleName());
    }

    public static ChatServiceDelegate getInstance() {
        // Double-checked locking: the volatile field plus the second check inside the lock stop
        // two threads from each building an instance.
        if (instance == null) {
            synchronized (ChatServiceDelegate.class) {
                if (instance == null) {
                    instance = new ChatServiceDelegate();
                }
            }
        }
        return instance;
    }

    @Override
    public Fragment getChatRoomListFragment() {
        if (service != null) {
            return service.getChatRoomListFragment();
        }
        return null;
    }
}
