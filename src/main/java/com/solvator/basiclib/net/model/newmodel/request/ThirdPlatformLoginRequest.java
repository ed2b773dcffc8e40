/*
 * Holds openid, platform and token strings for a third-platform login, each with its own getter
 * and setter.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class ThirdPlatformLoginRequest {
    /**
     * openid is lower-case throughout, in the field and in getOpenid and setOpenid.
     */
    private String openid;
    private String platform;
    private String token;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
