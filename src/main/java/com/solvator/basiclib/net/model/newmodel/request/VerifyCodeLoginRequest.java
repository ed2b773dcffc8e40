/*
 * Holds mobile and code as Strings, nation as an int, a remember flag and a platform String, all
 * stored by setters without checks.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class VerifyCodeLoginRequest {
    /**
     * mobile is a String, so leading zeros and a plus sign survive; nation is a separate int that
     * stays 0 until set.
     */
    private String mobile;
    private int nation;
    private String code;
    private boolean remember;
    private String platform;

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

    public boolean getRemember() {
        return remember;
    }

    public void setRemember(boolean remember) {
        this.remember = remember;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
