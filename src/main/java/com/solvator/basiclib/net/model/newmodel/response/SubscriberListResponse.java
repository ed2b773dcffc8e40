package com.solvator.basiclib.net.model.newmodel.response;

public class SubscriberListResponse {
    private String nickName;
    private String avatarUrl;
    private int userId;
    private int accountIndex;
    private String serverName;
    private int followStatus;
    private double followProfit;
    private double subId;
    private String days;
    private String startAt;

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

    public double getSubId() {
        return subId;
    }

    public void setSubId(double subId) {
        this.subId = subId;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getStartAt() {
        return startAt;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }
}
