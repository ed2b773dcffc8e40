/*
 * Holds one platform string for a logout, null until setPlatform is called.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class LogoutRequest {
    private String platform;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
