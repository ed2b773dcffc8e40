/*
 * Pairs an email address with a code, both Strings that stay null until set; nothing here checks
 * their format or length.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class VerifyEmailCodeRequest {
    private String email;
    private String code;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
