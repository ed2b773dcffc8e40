/*
 * A chart point for one day that holds two profit totals as doubles and the day as text, and can
 * be written with Java serialization.
 */
package com.solvator.basiclib.net.model.oldmodel;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and any field change
 * makes copies serialized earlier unreadable.
 */
public class FollowModelChart implements java.io.Serializable {
    private double traderTotalProfit;
    private double followerTotalProfit;
    /** yyyyMMdd */
    private String date;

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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
