package com.solvator.basiclib.net.model.newmodel.response;

public class GuideStatusResponse {
    private boolean accountMobileStatus;

    public boolean isAccountMobileStatus() {
        return accountMobileStatus;
    }

    public void setAccountMobileStatus(boolean accountMobileStatus) {
        this.accountMobileStatus = accountMobileStatus;
    }
}
