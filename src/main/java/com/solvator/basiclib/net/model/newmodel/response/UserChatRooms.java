package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.basemodel.BaseResponse;

public class UserChatRooms extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
