/*
 * Wraps a single user field typed as the viewmodel UserModel, not the response UserInfo used by
 * GetUserInfo; it is null until set.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class GetUserInfoWithReturnUserModel {
    private com.solvator.basiclib.data.viewmodel.UserModel user;

    public com.solvator.basiclib.data.viewmodel.UserModel getUser() {
        return user;
    }

    public void setUser(com.solvator.basiclib.data.viewmodel.UserModel user) {
        this.user = user;
    }
}
