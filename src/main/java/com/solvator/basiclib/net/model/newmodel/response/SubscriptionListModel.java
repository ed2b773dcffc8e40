/*
 * Describes one subscription between a seller and a buyer: names, broker ids and names, account
 * indices and account strings for both sides, plus an id, a start time and a status. Two nested
 * beans hold the follow settings and the running follow statistics. Most outer fields have
 * setters, but sellerAccount, buyerAccount and every FollowSettingBean field have only getters.
 * Unset references read null, so followSetting and dataStatistic must be checked before their own
 * getters are called.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class SubscriptionListModel {
    private String sellerAvatar;
    private String sellerNickName;
    private String sellerBrokerName;
    private FollowSettingBean followSetting;
    private int buyerId;
    private String buyerNickName;
    private DataStatisticBean dataStatistic;
    private int buyerAccountIndex;
    private int buyerBrokerId;
    private String buyerBrokerName;
    /**
     * sellerId and buyerId are ints, while sellerAccount and buyerAccount are strings. The two
     * pairs are separate values, and nothing here links them.
     */
    private int sellerId;
    private int sellerAccountIndex;
    private int sellerBrokerId;
    private int id;
    /**
     * The start time is a long, unlike the text start time in SubscriberListResponse. Its unit is
     * not fixed in this class.
     */
    private long startAt;
    /**
     * Both account strings are read-only here. With no setters, they are filled only by reflective
     * field assignment and are otherwise null.
     */
    private String sellerAccount;
    private String buyerAccount;
    /**
     * The status is a raw int code. It has a setter, so callers can change it locally after
     * loading, and no meaning is attached to its values here.
     */
    private int status;

    public String getSellerAccount() {
        return sellerAccount;
    }

    public String getBuyerAccount() {
        return buyerAccount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSellerAvatar() {
        return sellerAvatar;
    }

    public void setSellerAvatar(String sellerAvatar) {
        this.sellerAvatar = sellerAvatar;
    }

    public String getSellerNickName() {
        return sellerNickName;
    }

    public void setSellerNickName(String sellerNickName) {
        this.sellerNickName = sellerNickName;
    }

    public String getSellerBrokerName() {
        return sellerBrokerName;
    }

    public void setSellerBrokerName(String sellerBrokerName) {
        this.sellerBrokerName = sellerBrokerName;
    }

    public FollowSettingBean getFollowSetting() {
        return followSetting;
    }

    public void setFollowSetting(FollowSettingBean followSetting) {
        this.followSetting = followSetting;
    }

    public int getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(int buyerId) {
        this.buyerId = buyerId;
    }

    public String getBuyerNickName() {
        return buyerNickName;
    }

    public void setBuyerNickName(String buyerNickName) {
        this.buyerNickName = buyerNickName;
    }

    public DataStatisticBean getDataStatistic() {
        return dataStatistic;
    }

    public void setDataStatistic(DataStatisticBean dataStatistic) {
        this.dataStatistic = dataStatistic;
    }

    public int getBuyerAccountIndex() {
        return buyerAccountIndex;
    }

    public void setBuyerAccountIndex(int buyerAccountIndex) {
        this.buyerAccountIndex = buyerAccountIndex;
    }

    public int getBuyerBrokerId() {
        return buyerBrokerId;
    }

    public void setBuyerBrokerId(int buyerBrokerId) {
        this.buyerBrokerId = buyerBrokerId;
    }

    public String getBuyerBrokerName() {
        return buyerBrokerName;
    }

    public void setBuyerBrokerName(String buyerBrokerName) {
        this.buyerBrokerName = buyerBrokerName;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public int getSellerAccountIndex() {
        return sellerAccountIndex;
    }

    public void setSellerAccountIndex(int sellerAccountIndex) {
        this.sellerAccountIndex = sellerAccountIndex;
    }

    public int getSellerBrokerId() {
        return sellerBrokerId;
    }

    public void setSellerBrokerId(int sellerBrokerId) {
        this.sellerBrokerId = sellerBrokerId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getStartAt() {
        return startAt;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    /**
     * Read-only follow settings: each field has a getter but no setter, so an instance holds only
     * what reflection put in, or else 0, false and 0.0.
     */
    public static class FollowSettingBean {
        private int followStatus;
        /**
         * Its getter is isFollowGuard, the same as the field name.
         */
        private boolean isFollowGuard;
        private int strategyType;
        private double followSize;

        public int getFollowStatus() {
            return followStatus;
        }

        public boolean isFollowGuard() {
            return isFollowGuard;
        }

        public int getStrategyType() {
            return strategyType;
        }

        public double getFollowSize() {
            return followSize;
        }
    }

    /**
     * Running statistics with full accessors. The three doubles default to 0.0, so a missing total
     * reads as zero rather than as absent.
     */
    public static class DataStatisticBean {
        private double totalFollowMoney;
        private double totalFollowStandardLots;
        private double followMoney;

        public double getTotalFollowMoney() {
            return totalFollowMoney;
        }

        public void setTotalFollowMoney(double totalFollowMoney) {
            this.totalFollowMoney = totalFollowMoney;
        }

        public double getTotalFollowStandardLots() {
            return totalFollowStandardLots;
        }

        public void setTotalFollowStandardLots(double totalFollowStandardLots) {
            this.totalFollowStandardLots = totalFollowStandardLots;
        }

        public double getFollowMoney() {
            return followMoney;
        }

        public void setFollowMoney(double followMoney) {
            this.followMoney = followMoney;
        }
    }
}
