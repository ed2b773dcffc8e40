package com.solvator.componentchat.servicesImpl;

import androidx.fragment.app.Fragment;

import com.solvator.componentchat.ui.main.RecentSessionFragment;
import com.solvator.componentservice.chatServices.ChatServices;

/**
 * Exposes the chat pages through ChatServices.
 */
public class ChatServicesImpl implements ChatServices {

    @Override
    public Fragment getChatRoomListFragment() {
        // A fresh instance on every call; the main tabs keep the one they get.
        return new RecentSessionFragment();
    }
}
