/*
 * Holds signature, mobile, nation, code and password strings for a phone registration, each null
 * until its setter runs.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class ThirdRegisterPhoneRequest {
    private String signature;
    private String mobile;
    /**
     * nation is a String here, while MobileRegisterRequest holds nation as an int, so the two
     * classes do not share one type for it.
     */
    private String nation;
    private String code;
    private String password;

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

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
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
