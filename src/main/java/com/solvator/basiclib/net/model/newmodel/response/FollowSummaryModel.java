/*
 * Holds overall following statistics: profit totals over several periods, lots, a balance, and
 * counts of follows and subscriptions. Every member is a plain field with a getter and setter, and
 * no value is derived from another. profit is not recomputed from FollowProfits and
 * subscribeProfit, and the day, week and month figures are independent. Unset numbers read 0,
 * which callers cannot tell apart from a real zero.
 */
package com.solvator.basiclib.net.model.newmodel.response;

/**
 * 跟单总计model
 */

public class FollowSummaryModel {

    /**
     * Capitalized fields keep that spelling in their accessors, as in getFollowProfits and
     * getProfitsForNearlyWeek. Their setters use this because the parameter names match the fields
     * exactly.
     */
    private double FollowProfits;
    private double FollowStandardlots;
    private double ProfitsForNearlyDay;
    private double ProfitsForNearlyMonth;
    private double ProfitsForNearlyWeek;
    /**
     * The field is spelled followBlanace, and its getter and setter use the same spelling, so
     * callers must use getFollowBlanace.
     */
    private double followBlanace;
    private double followerTotalProfit;
    /**
     * 总的综合盈利
     */
    private double profit;
    private double subscribeProfit;
    /**
     * ratioCount and fixedCount are separate counters, and no combined total is stored. A caller
     * needing both adds them, for example 3 + 2 gives 5.
     */
    private int ratioCount;
    private int fixedCount;
    /**
     * following and subscribeing are int counts that read 0 until their setters are called.
     */
    private int following;
    private int subscribeing;

    /**
     * 固定数量跟单的总数
     */
    public int getFixedCount() {
        return fixedCount;
    }

    public double getFollowBlanace() {
        return followBlanace;
    }

    public double getFollowProfits() {
        return FollowProfits;
    }

    /**
     * 总的跟随手数
     */
    public double getFollowStandardlots() {
        return FollowStandardlots;
    }

    public double getFollowerTotalProfit() {
        return followerTotalProfit;
    }

    /**
     * 正在跟随的总数
     */
    public int getFollowing() {
        return following;
    }

    public double getProfit() {
        return profit;
    }

    public double getProfitsForNearlyDay() {
        return ProfitsForNearlyDay;
    }

    public double getProfitsForNearlyMonth() {
        return ProfitsForNearlyMonth;
    }

    public double getProfitsForNearlyWeek() {
        return ProfitsForNearlyWeek;
    }

    /**
     * 按比例的总次数
     */
    public int getRatioCount() {
        return ratioCount;
    }

    public double getSubscribeProfit() {
        return subscribeProfit;
    }

    /**
     * 正在订阅的总数
     */
    public int getSubscribeing() {
        return subscribeing;
    }

    public void setFixedCount(int fixedCount) {
        this.fixedCount = fixedCount;
    }

    public void setFollowBlanace(double followBlanace) {
        this.followBlanace = followBlanace;
    }

    public void setFollowProfits(double FollowProfits) {
        this.FollowProfits = FollowProfits;
    }

    public void setFollowStandardlots(double FollowStandardlots) {
        this.FollowStandardlots = FollowStandardlots;
    }

    public void setFollowerTotalProfit(double followerTotalProfit) {
        this.followerTotalProfit = followerTotalProfit;
    }

    public void setFollowing(int following) {
        this.following = following;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public void setProfitsForNearlyDay(double ProfitsForNearlyDay) {
        this.ProfitsForNearlyDay = ProfitsForNearlyDay;
    }

    public void setProfitsForNearlyMonth(double ProfitsForNearlyMonth) {
        this.ProfitsForNearlyMonth = ProfitsForNearlyMonth;
    }

    public void setProfitsForNearlyWeek(double ProfitsForNearlyWeek) {
        this.ProfitsForNearlyWeek = ProfitsForNearlyWeek;
    }

    public void setRatioCount(int ratioCount) {
        this.ratioCount = ratioCount;
    }

    public void setSubscribeProfit(double subscribeProfit) {
        this.subscribeProfit = subscribeProfit;
    }

    public void setSubscribeing(int subscribeing) {
        this.subscribeing = subscribeing;
    }
}
