package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class VALLFollowReportModel implements java.io.Serializable {
    private int followerAccountIndex;
    private int strategyType;
    private double followSetting;
    private double maxPositionLots;
    private int maxPositionOrders;
    private List<String> symbolList;
    private String stopFollowPeriods;
    /** 1 to follow in the trader's direction, else reversed */
    private int direction;

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getFollowerAccountIndex() {
        return followerAccountIndex;
    }

    public void setFollowerAccountIndex(int followerAccountIndex) {
        this.followerAccountIndex = followerAccountIndex;
    }

    public int getStrategyType() {
        return strategyType;
    }

    public void setStrategyType(int strategyType) {
        this.strategyType = strategyType;
    }

    public double getFollowSetting() {
        return followSetting;
    }

    public void setFollowSetting(double followSetting) {
        this.followSetting = followSetting;
    }

    public double getMaxPositionLots() {
        return maxPositionLots;
    }

    public void setMaxPositionLots(double maxPositionLots) {
        this.maxPositionLots = maxPositionLots;
    }

    public int getMaxPositionOrders() {
        return maxPositionOrders;
    }

    public void setMaxPositionOrders(int maxPositionOrders) {
        this.maxPositionOrders = maxPositionOrders;
    }

    public List<String> getSymbolList() {
        return symbolList;
    }

    public void setSymbolList(List<String> symbolList) {
        this.symbolList = symbolList;
    }

    public String getStopFollowPeriods() {
        return stopFollowPeriods;
    }

    public void setStopFollowPeriods(String stopFollowPeriods) {
        this.stopFollowPeriods = stopFollowPeriods;
    }
}
