/*
 * Gathers mobile, nation, code, platform and password for a mobile registration, each behind a
 * plain getter and setter with no checks.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class MobileRegisterRequest {
    private String mobile;
    /**
     * nation is an int here and 0 when unset, while ThirdRegisterPhoneRequest keeps its nation as
     * a String.
     */
    private int nation;
    private String code;
    private String platform;
    private String password;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getNation() {
        return nation;
    }

    public void setNation(int nation) {
        this.nation = nation;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
