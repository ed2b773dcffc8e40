package com.solvator.basiclib.net.model.newmodel.response.feed;

/**
 * The settled brand behind a label or topic: authentication status, brand id and the brand account's user id.
 */
public class BrandInfoBean {
    private int authStatus;
    private String brandInfoId;
    private String brandUserId;

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getBrandInfoId() {
        return brandInfoId;
    }

    public void setBrandInfoId(String brandInfoId) {
        this.brandInfoId = brandInfoId;
    }

    public String getBrandUserId() {
        return brandUserId;
    }

    public void setBrandUserId(String brandUserId) {
        this.brandUserId = brandUserId;
    }
}
