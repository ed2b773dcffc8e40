/*
 * Wraps a single token string, which stays null until setToken is called.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class LoginThreeNetWordRequest {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
