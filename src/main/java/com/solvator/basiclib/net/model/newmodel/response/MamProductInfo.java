/*
 * Describes one MAM product: its identity, trader and followers, current and expected results, and
 * profit-taking and retreat settings held in nested beans. Number fields default to zero and
 * object fields to null. An absent trader, followers list, profitMode or retreatMode must
 * therefore be null-checked before its getters are called. The nested beans are static, so each
 * can exist without an outer instance.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class MamProductInfo {
    /**
     * id and ID are two separate fields, since Java names are case-sensitive. getId and setId
     * reach id, while getID reaches ID, which has no setter. Setting one leaves the other
     * untouched.
     */
    private int id;
    /**
     * The accessors are isShowHistoryOrder and setShowHistoryOrder, so bean-style tools see this
     * property as showHistoryOrder, not by the field name.
     */
    private boolean isShowHistoryOrder;
    private String name;
    /**
     * ROI and roi are likewise distinct fields, each with its own getter and setter; setting one
     * leaves the other unchanged.
     */
    private double ROI;
    private double followerProfit;
    private TraderBean trader;
    private double myProfit;
    private List<FollowersBean> followers;
    private double profit;
    /**
     * status is a string, so comparisons must use equals and must handle null when it was never
     * set.
     */
    private String status;
    private double equity;
    private double roi;
    private double expectROI;
    /**
     * expectDays and days are ints, but daysLeft is a string that is not derived from them here. A
     * caller reads it as given.
     */
    private int expectDays;
    private int days;
    private ProfitModeBean profitMode;
    /**
     * The time fields endTime, expectStartTime and expectEndTime are longs, and this class fixes
     * no unit for them. They read zero when unset.
     */
    private long endTime;
    private double expectFollowerProfit;
    private RetreatModeBean retreatMode;
    private long expectStartTime;
    private String daysLeft;
    /**
     * positionOrders is a string while positionSTDLots is a double, so only the lot figure can be
     * used in arithmetic without parsing.
     */
    private String positionOrders;
    private double positionSTDLots;
    private long expectEndTime;
    private double balance;
    private int followerCount;
    private int expectFollowerCount;
    private int ID;
    /**
     * joinBalance, expectTraderProfit, minFollowBalance and currentProfit have getters only, like
     * ID. Outside this class, only direct field writes move them from zero.
     */
    private double joinBalance;
    private double expectTraderProfit;
    private double minFollowBalance;
    private double currentProfit;

    public int getID() {
        return ID;
    }

    public double getJoinBalance() {
        return joinBalance;
    }

    public double getExpectTraderProfit() {
        return expectTraderProfit;
    }

    public double getMinFollowBalance() {
        return minFollowBalance;
    }

    public double getCurrentProfit() {
        return currentProfit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getROI() {
        return ROI;
    }

    public void setROI(double ROI) {
        this.ROI = ROI;
    }

    public double getFollowerProfit() {
        return followerProfit;
    }

    public void setFollowerProfit(double followerProfit) {
        this.followerProfit = followerProfit;
    }

    public TraderBean getTrader() {
        return trader;
    }

    public void setTrader(TraderBean trader) {
        this.trader = trader;
    }

    public double getMyProfit() {
        return myProfit;
    }

    public void setMyProfit(double myProfit) {
        this.myProfit = myProfit;
    }

    /**
     * getFollowers returns the stored list itself, so a caller's edits change this object's list.
     * It is null when never set.
     */
    public List<FollowersBean> getFollowers() {
        return followers;
    }

    public void setFollowers(List<FollowersBean> followers) {
        this.followers = followers;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getEquity() {
        return equity;
    }

    public void setEquity(double equity) {
        this.equity = equity;
    }

    public double getRoi() {
        return roi;
    }

    public void setRoi(double roi) {
        this.roi = roi;
    }

    public double getExpectROI() {
        return expectROI;
    }

    public void setExpectROI(double expectROI) {
        this.expectROI = expectROI;
    }

    public int getExpectDays() {
        return expectDays;
    }

    public void setExpectDays(int expectDays) {
        this.expectDays = expectDays;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public ProfitModeBean getProfitMode() {
        return profitMode;
    }

    public void setProfitMode(ProfitModeBean profitMode) {
        this.profitMode = profitMode;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public double getExpectFollowerProfit() {
        return expectFollowerProfit;
    }

    public void setExpectFollowerProfit(double expectFollowerProfit) {
        this.expectFollowerProfit = expectFollowerProfit;
    }

    public RetreatModeBean getRetreatMode() {
        return retreatMode;
    }

    public void setRetreatMode(RetreatModeBean retreatMode) {
        this.retreatMode = retreatMode;
    }

    public long getExpectStartTime() {
        return expectStartTime;
    }

    public void setExpectStartTime(long expectStartTime) {
        this.expectStartTime = expectStartTime;
    }

    public String getDaysLeft() {
        return daysLeft;
    }

    public void setDaysLeft(String daysLeft) {
        this.daysLeft = daysLeft;
    }

    public String getPositionOrders() {
        return positionOrders;
    }

    public void setPositionOrders(String positionOrders) {
        this.positionOrders = positionOrders;
    }

    public double getPositionSTDLots() {
        return positionSTDLots;
    }

    public void setPositionSTDLots(double positionSTDLots) {
        this.positionSTDLots = positionSTDLots;
    }

    public long getExpectEndTime() {
        return expectEndTime;
    }

    public void setExpectEndTime(long expectEndTime) {
        this.expectEndTime = expectEndTime;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public int getExpectFollowerCount() {
        return expectFollowerCount;
    }

    public void setExpectFollowerCount(int expectFollowerCount) {
        this.expectFollowerCount = expectFollowerCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isShowHistoryOrder() {
        return isShowHistoryOrder;
    }

    public void setShowHistoryOrder(boolean showHistoryOrder) {
        isShowHistoryOrder = showHistoryOrder;
    }

    /**
     * ProfitModeBean exposes its single ratio through a getter only; with no setter, it stays zero
     * unless written directly.
     */
    public static class ProfitModeBean {
        private double takeProfitRatio;

        public double getTakeProfitRatio() {
            return takeProfitRatio;
        }
    }

    /**
     * RetreatModeBean likewise offers getters only for its maximum retreat and stop-out ratios,
     * and nothing here checks that either lies in a range.
     */
    public static class RetreatModeBean {
        private double maxRetreatRatio;
        private double stopOutRatio;

        public double getMaxRetreatRatio() {
            return maxRetreatRatio;
        }

        public double getStopOutRatio() {
            return stopOutRatio;
        }
    }

    /**
     * Each follower entry has setters for its user ID, account index and profit, but joinBalance
     * and currentProfit have getters only.
     */
    public static class FollowersBean {
        private int userID;
        private int accountIndex;
        private double profit;
        private double joinBalance;
        private double currentProfit;

        public double getJoinBalance() {
            return joinBalance;
        }

        public double getCurrentProfit() {
            return currentProfit;
        }

        public int getUserID() {
            return userID;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        public int getAccountIndex() {
            return accountIndex;
        }

        public void setAccountIndex(int accountIndex) {
            this.accountIndex = accountIndex;
        }

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }
    }

    /**
     * TraderBean identifies the trader by user ID, account index and nickname. Its profit field is
     * declared after the accessors and has a getter but no setter.
     */
    public static class TraderBean {
        private int userID;
        private int accountIndex;
        private String nickname;

        public int getUserID() {
            return userID;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        public int getAccountIndex() {
            return accountIndex;
        }

        public void setAccountIndex(int accountIndex) {
            this.accountIndex = accountIndex;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        private double profit;

        public double getProfit() {
            return profit;
        }
    }
}
