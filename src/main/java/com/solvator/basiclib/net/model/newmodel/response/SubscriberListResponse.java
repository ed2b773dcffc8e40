/*
 * Describes one subscriber row: nick name, avatar, user id, account index, server name, follow
 * status and type, subscription id, profit, size, day count and start time. Each field has a plain
 * getter and setter, with no validation and nothing derived.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class SubscriberListResponse {
    private String nickName;
    private String avatarUrl;
    private int userId;
    /**
     * Kept beside userId. Both default to 0 when missing, which a caller cannot tell apart from a
     * real 0.
     */
    private int accountIndex;
    private String serverName;
    private int followStatus;
    private double followProfit;
    private int subId;
    /**
     * Days is a double, so a fractional day count is kept as given rather than rounded.
     */
    private double days;
    /**
     * The start time is raw text here, unlike the long startAt in SubscriptionListModel, so any
     * parsing is left to the caller.
     */
    private String startAt;
    private int followType;
    private double followSize;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAccountIndex() {
        return accountIndex;
    }

    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public double getFollowProfit() {
        return followProfit;
    }

    public void setFollowProfit(double followProfit) {
        this.followProfit = followProfit;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public double getDays() {
        return days;
    }

    public void setDays(double days) {
        this.days = days;
    }

    public String getStartAt() {
        return startAt;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public int getFollowType() {
        return followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    public double getFollowSize() {
        return followSize;
    }

    public void setFollowSize(double followSize) {
        this.followSize = followSize;
    }
}
