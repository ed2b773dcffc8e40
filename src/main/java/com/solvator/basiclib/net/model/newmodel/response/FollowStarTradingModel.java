/*
 * Holds one page of member rows with paging data and a totals block, as plain getters and setters
 * with no computation. The outer object carries pageIndex, pageSize, totalCount, a String orderBy,
 * an isDesc flag, a SumBean with rebates and volume, and a list of ItemsBean. Each ItemsBean
 * combines profile data (names, avatar, level, ids) with money figures and an isOwner flag.
 * Nothing derives one figure from another: balance is not checked against deposit, profit and
 * withdrawal, and sum is not rebuilt from items. Unset numbers read 0, flags read false, and
 * references read null.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * 跟单之星prop圈子
 */

public class FollowStarTradingModel {

    private int pageIndex;
    private int pageSize;
    /**
     * Unlike FollowStarCommissionModel, orderBy here is a String, so code reading this field
     * cannot treat both classes as one type.
     */
    private String orderBy;
    private boolean isDesc;
    private int totalCount;
    private SumBean sum;
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public SumBean getSum() {
        return sum;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * isIsDesc and setIsDesc together form the JavaBeans property isDesc. ItemsBean uses the same
     * pattern for isOwner.
     */
    public boolean isIsDesc() {
        return isDesc;
    }

    public void setIsDesc(boolean isDesc) {
        this.isDesc = isDesc;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSum(SumBean sum) {
        this.sum = sum;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Totals are stored as given. rebates and volume are not sums computed from items.
     */
    public static class SumBean {

        private double rebates;
        private double volume;

        public double getRebates() {
            return rebates;
        }

        public double getVolume() {
            return volume;
        }

        public void setRebates(double rebates) {
            this.rebates = rebates;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }
    }

    public static class ItemsBean {

        /**
         * customerId and userId are two separate int ids, each with its own getter. Code that
         * matches rows to a user must pick the id its comparison relies on.
         */
        private int customerId;
        private String nickName;
        private String avatarUrl;
        private int level;
        private int userId;
        /**
         * Money figures are double, so sums of many values can carry binary rounding error, for
         * example 0.1 + 0.2 gives 0.30000000000000004. Round or format before display or equality
         * checks.
         */
        private double balance;
        private double deposit;
        private double profit;
        private double withdrawal;
        private double standardLots;
        private double commission;
        /**
         * 是否是本人
         */
        private boolean isOwner;

        /**
         * 头像的地址
         */
        public String getAvatarUrl() {
            return avatarUrl;
        }

        /**
         * 截止到当前的余额
         */
        public double getBalance() {
            return balance;
        }

        /**
         * 累计的返佣
         */
        public double getCommission() {
            return commission;
        }

        /**
         * 用户的ID，FMId
         */
        public int getCustomerId() {
            return customerId;
        }

        /**
         * 本人充值过多少
         */
        public double getDeposit() {
            return deposit;
        }

        /**
         * 用户等级
         */
        public int getLevel() {
            return level;
        }

        /**
         * 用户的昵称，注册的时候的用户名
         */
        public String getNickName() {
            return nickName;
        }

        /**
         * 总的盈利金额
         */
        public double getProfit() {
            return profit;
        }

        /**
         * 累计的标准手数
         */
        public double getStandardLots() {
            return standardLots;
        }

        /**
         * 用户ID
         */
        public int getUserId() {
            return userId;
        }

        /**
         * 本人提现过多少
         */
        public double getWithdrawal() {
            return withdrawal;
        }

        /**
         * Returns false when the flag was never set, so a row with no value reads the same as a
         * row that does not belong to the viewer.
         */
        public boolean isIsOwner() {
            return isOwner;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public void setCommission(double commission) {
            this.commission = commission;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }

        public void setIsOwner(boolean isOwner) {
            this.isOwner = isOwner;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }

        public void setStandardLots(double standardLots) {
            this.standardLots = standardLots;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setWithdrawal(double withdrawal) {
            this.withdrawal = withdrawal;
        }
    }
}
