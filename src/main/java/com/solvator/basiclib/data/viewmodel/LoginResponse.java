package com.solvator.basiclib.data.viewmodel;

import com.solvator.basiclib.data.viewmodel.UserModel;

/**
 * Answer of the login and register endpoints: the signed-in user.
 */
public class LoginResponse {
    private UserModel user;

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }
}
