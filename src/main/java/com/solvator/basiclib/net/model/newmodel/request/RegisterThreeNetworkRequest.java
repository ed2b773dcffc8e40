/*
 * Holds store, platform, mobile, signature and password strings for a registration, each null
 * until its setter runs.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class RegisterThreeNetworkRequest {
    private String store;
    private String platform;
    private String mobile;
    /**
     * signature is opaque text to this class: the setter stores the reference and the getter
     * returns that same reference.
     */
    private String signature;
    private String password;

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
