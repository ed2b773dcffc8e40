package com.solvator.basiclib.net.model.oldmodel;

public class FollowModelChart {
    private double traderTotalProfit;
    private double followerTotalProfit;
    private long date;

    public double getTraderTotalProfit() {
        return traderTotalProfit;
    }

    public void setTraderTotalProfit(double traderTotalProfit) {
        this.traderTotalProfit = traderTotalProfit;
    }

    public double getFollowerTotalProfit() {
        return followerTotalProfit;
    }

    public void setFollowerTotalProfit(double followerTotalProfit) {
        this.followerTotalProfit = followerTotalProfit;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
