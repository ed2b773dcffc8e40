/*
 * Holds one follow record as Serializable fields: the trader followed, the profit with its high
 * and low, the trade count and standard lots, direction and strategy codes, a follow-setting text,
 * broker data and chart points. convertToVALLFollowReportModel maps three of these fields into a
 * VALLFollowReportModel.
 */
package com.solvator.basiclib.net.model.oldmodel;

import java.util.List;

public class FollowModel implements java.io.Serializable {
    private int traderUserId;
    private double profit;
    private String nickName;
    /**
     * An int code that is passed unchanged into the report model on conversion.
     */
    private int direction;
    /**
     * Stored as given; nothing checks that minProfit is at most maxProfit or that profit lies
     * between them.
     */
    private double maxProfit;
    private double minProfit;
    private int totalTrades;
    private double standardLots;
    private String bizLastFollow;
    private int accountCurrentIndex;
    /**
     * Null until setChart is called; the getter returns the stored list itself.
     */
    private List<FollowModelChart> chart;
    private int strategyType;
    /**
     * Kept as text, and turned into a number only on conversion.
     */
    private String followSetting;
    private String brokerName;
    private int brokerId;

    public int getTraderUserId() {
        return traderUserId;
    }

    public void setTraderUserId(int traderUserId) {
        this.traderUserId = traderUserId;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public double getMaxProfit() {
        return maxProfit;
    }

    public void setMaxProfit(double maxProfit) {
        this.maxProfit = maxProfit;
    }

    public double getMinProfit() {
        return minProfit;
    }

    public void setMinProfit(double minProfit) {
        this.minProfit = minProfit;
    }

    public int getTotalTrades() {
        return totalTrades;
    }

    public void setTotalTrades(int totalTrades) {
        this.totalTrades = totalTrades;
    }

    public double getStandardLots() {
        return standardLots;
    }

    public void setStandardLots(double standardLots) {
        this.standardLots = standardLots;
    }

    public String getBizLastFollow() {
        return bizLastFollow;
    }

    public void setBizLastFollow(String bizLastFollow) {
        this.bizLastFollow = bizLastFollow;
    }

    public int getAccountCurrentIndex() {
        return accountCurrentIndex;
    }

    public void setAccountCurrentIndex(int accountCurrentIndex) {
        this.accountCurrentIndex = accountCurrentIndex;
    }

    public List<FollowModelChart> getChart() {
        return chart;
    }

    public void setChart(List<FollowModelChart> chart) {
        this.chart = chart;
    }

    public int getStrategyType() {
        return strategyType;
    }

    public void setStrategyType(int strategyType) {
        this.strategyType = strategyType;
    }

    public String getFollowSetting() {
        return followSetting;
    }

    public void setFollowSetting(String followSetting) {
        this.followSetting = followSetting;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    /** The follow as the risk screens read it: its strategy, its setting and its direction. */
    public com.solvator.basiclib.net.model.newmodel.response.VALLFollowReportModel convertToVALLFollowReportModel() {
        // Builds a fresh model on each call. Only strategyType, followSetting and direction are
        // set, so profit, trader, broker and chart data do not carry over.
        com.solvator.basiclib.net.model.newmodel.response.VALLFollowReportModel model = new com.solvator.basiclib.net.model.newmodel.response.VALLFollowReportModel();
        model.setStrategyType(strategyType);
        // The text is parsed by DoubleUtil.parseDouble, so the report holds a number; what null or
        // unparsable text yields depends on that helper.
        model.setFollowSetting(com.solvator.basiclib.utils.DoubleUtil.parseDouble(followSetting));
        model.setDirection(direction);
        return model;
    }
}
