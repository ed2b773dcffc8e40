package com.solvator.basiclib.net.model.newmodel.response;

public class FollowStatusModel {
    private int status;
    public int StrategyType;
    public int FollowSize;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStrategyType() {
        return StrategyType;
    }

    public void setStrategyType(int StrategyType) {
        this.StrategyType = StrategyType;
    }

    public int getFollowSize() {
        return FollowSize;
    }

    public void setFollowSize(int FollowSize) {
        this.FollowSize = FollowSize;
    }
}
