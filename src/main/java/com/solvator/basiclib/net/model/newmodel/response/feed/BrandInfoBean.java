package com.solvator.basiclib.net.model.newmodel.response.feed;

public class BrandInfoBean {
    private int authStatus;

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }
}
