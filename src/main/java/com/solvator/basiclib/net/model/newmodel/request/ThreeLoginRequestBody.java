/*
 * Holds a platform name and an openid, both strings that stay null until set through the plain
 * setters.
 */
package com.solvator.basiclib.net.model.newmodel.request;

/**
 * @Description 三方请求body
 */

public class ThreeLoginRequestBody {

    /**
     * platform : wx
     * openid : 123
     */

    private String platform;
    private String openid;

    public String getOpenid() {
        return openid;
    }

    public String getPlatform() {
        return platform;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
