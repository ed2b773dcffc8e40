/*
 * Gathers a user's guide state as seven boolean flags plus a user ID. Every flag defaults to
 * false, so an unset flag cannot be told from an explicit false. userId defaults to zero.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class GuideStatusResponse {
    /**
     * The getter is isDemoIsExpired, which adds an is prefix to the field name, so bean-style
     * tools see a property named demoIsExpired.
     */
    private boolean demoIsExpired;
    private boolean userPasswordStatus;
    private boolean openStatus;
    private boolean nickNameStatus;
    private boolean tradeStatus;
    private boolean followStatus;
    private boolean accountMobileStatus;
    /**
     * userId is a plain int, so its default of zero cannot be told apart from an ID that was never
     * set.
     */
    private int userId;

    public boolean isDemoIsExpired() {
        return demoIsExpired;
    }

    public void setDemoIsExpired(boolean demoIsExpired) {
        this.demoIsExpired = demoIsExpired;
    }

    public boolean isUserPasswordStatus() {
        return userPasswordStatus;
    }

    public void setUserPasswordStatus(boolean userPasswordStatus) {
        this.userPasswordStatus = userPasswordStatus;
    }

    public boolean isOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(boolean openStatus) {
        this.openStatus = openStatus;
    }

    public boolean isNickNameStatus() {
        return nickNameStatus;
    }

    public void setNickNameStatus(boolean nickNameStatus) {
        this.nickNameStatus = nickNameStatus;
    }

    public boolean isTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(boolean tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public boolean isFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(boolean followStatus) {
        this.followStatus = followStatus;
    }

    public boolean isAccountMobileStatus() {
        return accountMobileStatus;
    }

    public void setAccountMobileStatus(boolean accountMobileStatus) {
        this.accountMobileStatus = accountMobileStatus;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
