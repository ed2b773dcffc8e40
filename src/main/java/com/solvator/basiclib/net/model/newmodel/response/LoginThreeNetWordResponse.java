/*
 * Nothing here ties isNext to which of user, signature or mobile is filled, so a caller must
 * null-check each reference field itself.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.data.viewmodel.UserModel;

/**
 * One-key login: the user, or the signature and mobile to set a password with first.
 */
public class LoginThreeNetWordResponse {
    /**
     * The field is named isNext, but its accessors are isNext and setNext, so bean-style tools see
     * a property called next.
     */
    private boolean isNext;
    private String signature;
    private String mobile;
    private UserModel user;

    public boolean isNext() {
        return isNext;
    }

    public void setNext(boolean isNext) {
        this.isNext = isNext;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }
}
