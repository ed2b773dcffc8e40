/*
 * Contract that a chat module implements so other modules can obtain its room list fragment.
 */
package com.solvator.componentservice.chatServices;

import androidx.fragment.app.Fragment;

import com.solvator.componentservice.base.BaseServices;

public interface ChatServices extends BaseServices {

    /**
     * chat RoomListFragment
     */
    Fragment getChatRoomListFragment();

}
