/*
 * Holds totals for following one account: amounts, standard lots, order counts, profit, and the
 * followed login and account name. All are plain fields with getters and setters. Profit appears
 * twice, as the String BizTotalProfit and the double TotalProfit, and nothing here converts one
 * into the other or compares them.
 */
package com.solvator.basiclib.net.model.newmodel.response;

/**
 * 跟单的总计
 */

public class FollowSummary {

    private String BizTotalProfit;
    private double FollowAmount; // 跟单总投资
    private double FollowStandardLots; // 跟单总标准手数
    private double FollowedBalance; // 总返点
    private int FollowedOrderNum; // 跟单的总次数
    private int FOLLOWEDLOGIN; // 被跟单login
    private String MASTERACCOUNT; // 被跟单Name
    private int OrderNum; // 跟单总次数
    private double TotalProfit;

    public String getBizTotalProfit() {
        return BizTotalProfit;
    }

    /**
     * FOLLOWEDLOGIN is an int, so a login above 2147483647 cannot be stored.
     */
    public int getFOLLOWEDLOGIN() {
        return FOLLOWEDLOGIN;
    }

    /**
     * 跟单总投资
     */
    public double getFollowAmount() {
        return FollowAmount;
    }

    /**
     * 总跟单的标准手数
     */
    public double getFollowStandardLots() {
        return FollowStandardLots;
    }

    /**
     * 总的返点
     */
    public double getFollowedBalance() {
        return FollowedBalance;
    }

    /**
     * 跟单的总次数
     */
    public int getFollowedOrderNum() {
        return FollowedOrderNum;
    }

    public String getMASTERACCOUNT() {
        return MASTERACCOUNT;
    }

    /**
     * 跟单的总次数
     */
    public int getOrderNum() {
        return OrderNum;
    }

    public double getTotalProfit() {
        return TotalProfit;
    }

    /**
     * Setters for capitalized fields assign without this because the lower-case parameter does not
     * shadow the field. The upper-case setters need this because there the parameter and field
     * names match exactly.
     */
    public void setBizTotalProfit(String bizTotalProfit) {
        BizTotalProfit = bizTotalProfit;
    }

    public void setFOLLOWEDLOGIN(int FOLLOWEDLOGIN) {
        this.FOLLOWEDLOGIN = FOLLOWEDLOGIN;
    }

    public void setFollowAmount(double followAmount) {
        FollowAmount = followAmount;
    }

    public void setFollowStandardLots(double followStandardLots) {
        FollowStandardLots = followStandardLots;
    }

    public void setFollowedBalance(double followedBalance) {
        FollowedBalance = followedBalance;
    }

    public void setFollowedOrderNum(int followedOrderNum) {
        FollowedOrderNum = followedOrderNum;
    }

    public void setMASTERACCOUNT(String MASTERACCOUNT) {
        this.MASTERACCOUNT = MASTERACCOUNT;
    }

    public void setOrderNum(int orderNum) {
        OrderNum = orderNum;
    }

    public void setTotalProfit(double totalProfit) {
        TotalProfit = totalProfit;
    }
}
