package com.solvator.basiclib.data.viewmodel;

import com.solvator.basiclib.data.viewmodel.UserModel;

/**
 * Answer of the login and register endpoints: the signed-in user.
 */
public class LoginResponse {
    private UserModel user;
    /** id of the post the new-user guide opens, "" for none */
    private String newGuide;

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public String getNewGuide() {
        return newGuide;
    }

    public void setNewGuide(String newGuide) {
        this.newGuide = newGuide;
    }
}
