/*
 * Holds the outcome of a third-party login as three plain values in get and set pairs.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.data.viewmodel.UserModel;

/**
 * Third-party login: the user, or the signature to register or bind with first.
 */
public class ThirdPlatformLoginResponse {
    /**
     * The accessors are isNext and setNext, so bean tools that map by property name see a property
     * called next, not isNext.
     */
    private boolean isNext;
    private String signature;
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

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }
}
