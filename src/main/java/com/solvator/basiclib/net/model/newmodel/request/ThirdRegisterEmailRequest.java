/*
 * Holds signature, email, code and password strings for an email registration, each null until
 * set.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class ThirdRegisterEmailRequest {
    /**
     * signature is stored as given; this class neither creates nor checks it.
     */
    private String signature;
    private String email;
    /**
     * code is a String, so any leading zeros in it are kept.
     */
    private String code;
    private String password;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
