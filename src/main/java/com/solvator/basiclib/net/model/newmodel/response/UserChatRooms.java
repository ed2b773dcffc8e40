/*
 * Adds a list of ChatRoom entries, under data, to what BaseResponse carries; the list is null
 * until set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.basemodel.BaseResponse;

import java.util.List;

public class UserChatRooms extends BaseResponse {
    private List<ChatRoom> data;

    public List<ChatRoom> getData() {
        return data;
    }

    public void setData(List<ChatRoom> data) {
        this.data = data;
    }
}
