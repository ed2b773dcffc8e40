/*
 * Carries one trade as plain fields: the instrument, the account and broker it ran on, its prices,
 * side, size and result, and a summary of the users following it. Every field is filled and read
 * only through its getter and setter, with no checks and no derived values.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

import java.util.List;

/**
 * The trade a trade-dynamic blog carries in its intro (as JSON): follower profit and avatars, account, broker, prices, side, lots and profit.
 */
public class TradeBlogInfoBean {
    /**
     * A double, while the trade's own profit is a String; the two are separate values and nothing
     * here relates them.
     */
    private double followersTotalProfit;
    /**
     * Each follower is a UserBaseInfoBean; the list length is not tied to the followers count,
     * which is stored on its own.
     */
    private List<UserBaseInfoBean> followUserInfos;
    private int followers;
    private String symbolName;
    /**
     * accountIndex and mt4Account are kept side by side, and nothing checks that they match.
     */
    private int accountIndex;
    private String mt4Account;
    private String brokerName;
    private int brokerID;
    /**
     * Prices stay Strings, so any formatting they arrive with is kept and no arithmetic is done on
     * them here.
     */
    private String openPrice;
    private String closePrice;
    private int tradeType;
    /**
     * A double, so fractional sizes such as 0.01 fit.
     */
    private double volumn;
    private String profit;

    public double getFollowersTotalProfit() {
        return followersTotalProfit;
    }

    public void setFollowersTotalProfit(double followersTotalProfit) {
        this.followersTotalProfit = followersTotalProfit;
    }

    public List<UserBaseInfoBean> getFollowUserInfos() {
        return followUserInfos;
    }

    public void setFollowUserInfos(List<UserBaseInfoBean> followUserInfos) {
        this.followUserInfos = followUserInfos;
    }

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public String getSymbolName() {
        return symbolName;
    }

    public void setSymbolName(String symbolName) {
        this.symbolName = symbolName;
    }

    public int getAccountIndex() {
        return accountIndex;
    }

    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    public String getMt4Account() {
        return mt4Account;
    }

    public void setMt4Account(String mt4Account) {
        this.mt4Account = mt4Account;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public int getBrokerID() {
        return brokerID;
    }

    public void setBrokerID(int brokerID) {
        this.brokerID = brokerID;
    }

    public String getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(String openPrice) {
        this.openPrice = openPrice;
    }

    public String getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(String closePrice) {
        this.closePrice = closePrice;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public double getVolumn() {
        return volumn;
    }

    public void setVolumn(double volumn) {
        this.volumn = volumn;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }
}
