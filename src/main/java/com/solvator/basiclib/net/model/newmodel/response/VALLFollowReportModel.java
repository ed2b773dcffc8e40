package com.solvator.basiclib.net.model.newmodel.response;

public class VALLFollowReportModel {
    private int followerAccountIndex;
    private double strategyType;
    private int followSetting;

    public int getFollowerAccountIndex() {
        return followerAccountIndex;
    }

    public void setFollowerAccountIndex(int followerAccountIndex) {
        this.followerAccountIndex = followerAccountIndex;
    }

    public double getStrategyType() {
        return strategyType;
    }

    public void setStrategyType(double strategyType) {
        this.strategyType = strategyType;
    }

    public int getFollowSetting() {
        return followSetting;
    }

    public void setFollowSetting(int followSetting) {
        this.followSetting = followSetting;
    }
}
