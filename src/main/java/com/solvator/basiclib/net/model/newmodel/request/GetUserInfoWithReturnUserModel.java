package com.solvator.basiclib.net.model.newmodel.request;

public class GetUserInfoWithReturnUserModel {
    private String user;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
