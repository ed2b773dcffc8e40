/*
 * Holds the details of one subscription between a seller account and a buyer account: each side's
 * account, index, broker id and name, the paid amount, the validity period, the text and status of
 * two buttons, a freeze reason, and nested follow and attribute blocks. FollowInfoBean carries the
 * follow strategy, settings and amounts, per-entry standard lots and a chart of dated trader and
 * follower totals. AttributesBean holds three show flags. The top-level fields have getters and
 * setters, but the nested beans' fields and days have only getters, so outside code can read them
 * but not set them.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class NewTraderSubscribeDetailsModel {
    private String sellerName;
    private int sellerAccountIndex;
    private String sellerAccount;
    private int sellerBrokerId;
    private int sellerId;
    private String buyerAccount;
    private int buyerBrokerId;
    private int buyerAccountIndex;
    private String buyerBrokerName;
    private String sellerBrokerName;
    /**
     * validityTime is an int and startEndTime is a preformatted string. The class does not derive
     * one from the other, so the two can disagree if they are set separately.
     */
    private int validityTime;
    private String startEndTime;
    private FollowInfoBean followInfo;
    /**
     * Held as a double, so sums can show binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double payedAmount;
    private String mainButtonText;
    /**
     * A plain int with no constants and no check here; unset, it reads as 0.
     */
    private int mainButtonStatus;
    private String secondButtonText;
    private AttributesBean attributes;
    /**
     * Reads as 0 when unset, and nothing here ties it to mainButtonStatus or any other field.
     */
    private int freezeReason;
    /**
     * Not the same list as FollowInfoBean.followList. This one holds strings, that one holds
     * FollowListBean entries with standard lots, and the two are set independently.
     */
    private List<String> followList;

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public int getSellerAccountIndex() {
        return sellerAccountIndex;
    }

    public void setSellerAccountIndex(int sellerAccountIndex) {
        this.sellerAccountIndex = sellerAccountIndex;
    }

    public String getSellerAccount() {
        return sellerAccount;
    }

    public void setSellerAccount(String sellerAccount) {
        this.sellerAccount = sellerAccount;
    }

    public int getSellerBrokerId() {
        return sellerBrokerId;
    }

    public void setSellerBrokerId(int sellerBrokerId) {
        this.sellerBrokerId = sellerBrokerId;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public String getBuyerAccount() {
        return buyerAccount;
    }

    public void setBuyerAccount(String buyerAccount) {
        this.buyerAccount = buyerAccount;
    }

    public int getBuyerBrokerId() {
        return buyerBrokerId;
    }

    public void setBuyerBrokerId(int buyerBrokerId) {
        this.buyerBrokerId = buyerBrokerId;
    }

    public int getBuyerAccountIndex() {
        return buyerAccountIndex;
    }

    public void setBuyerAccountIndex(int buyerAccountIndex) {
        this.buyerAccountIndex = buyerAccountIndex;
    }

    public String getBuyerBrokerName() {
        return buyerBrokerName;
    }

    public void setBuyerBrokerName(String buyerBrokerName) {
        this.buyerBrokerName = buyerBrokerName;
    }

    public String getSellerBrokerName() {
        return sellerBrokerName;
    }

    public void setSellerBrokerName(String sellerBrokerName) {
        this.sellerBrokerName = sellerBrokerName;
    }

    public int getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(int validityTime) {
        this.validityTime = validityTime;
    }

    public String getStartEndTime() {
        return startEndTime;
    }

    public void setStartEndTime(String startEndTime) {
        this.startEndTime = startEndTime;
    }

    public FollowInfoBean getFollowInfo() {
        return followInfo;
    }

    public void setFollowInfo(FollowInfoBean followInfo) {
        this.followInfo = followInfo;
    }

    public double getPayedAmount() {
        return payedAmount;
    }

    public void setPayedAmount(double payedAmount) {
        this.payedAmount = payedAmount;
    }

    public String getMainButtonText() {
        return mainButtonText;
    }

    public void setMainButtonText(String mainButtonText) {
        this.mainButtonText = mainButtonText;
    }

    public int getMainButtonStatus() {
        return mainButtonStatus;
    }

    public void setMainButtonStatus(int mainButtonStatus) {
        this.mainButtonStatus = mainButtonStatus;
    }

    public String getSecondButtonText() {
        return secondButtonText;
    }

    public void setSecondButtonText(String secondButtonText) {
        this.secondButtonText = secondButtonText;
    }

    public AttributesBean getAttributes() {
        return attributes;
    }

    public void setAttributes(AttributesBean attributes) {
        this.attributes = attributes;
    }

    public int getFreezeReason() {
        return freezeReason;
    }

    public void setFreezeReason(int freezeReason) {
        this.freezeReason = freezeReason;
    }

    public List<String> getFollowList() {
        return followList;
    }

    public void setFollowList(List<String> followList) {
        this.followList = followList;
    }

    /**
     * getFollowInfo returns null until a follow block is set, so check it before reading anything
     * nested.
     */
    public static class FollowInfoBean {
        /**
         * Nothing here initialises this list, so it can be null as well as empty.
         */
        private List<FollowListBean> followList;

        public List<FollowListBean> getFollowList() {
            return followList;
        }

        public void setFollowList(List<FollowListBean> followList) {
            this.followList = followList;
        }

        // Follow strategy as the subscription bill reads it: 1 fixed lots, 2 ratio, else smart ratio.
        private int strategyType;
        /**
         * Kept as a raw string; nothing in this class parses it.
         */
        private String followSetting;
        private double bizFollowAmount;

        public int getStrategyType() {
            return strategyType;
        }

        public String getFollowSetting() {
            return followSetting;
        }

        /**
         * bizProfit and bizFollowAmount are plain doubles with getters only, and they start at
         * 0.0.
         */
        private double bizProfit;
        private List<ChartBean> chart;

        public double getBizProfit() {
            return bizProfit;
        }

        public double getBizFollowAmount() {
            return bizFollowAmount;
        }

        public List<ChartBean> getChart() {
            return chart;
        }

        public static class FollowListBean {
            private double standardlots;

            public double getStandardlots() {
                return standardlots;
            }
        }

        /**
         * One chart point: a date string paired with the trader's and the follower's total profit
         * for it.
         */
        public static class ChartBean {
            private String date;
            private double traderTotalProfit;
            private double followerTotalProfit;

            public String getDate() {
                return date;
            }

            public double getTraderTotalProfit() {
                return traderTotalProfit;
            }

            public double getFollowerTotalProfit() {
                return followerTotalProfit;
            }
        }
    }

    // Subscription length in days, shown after the validity time.
    private int days;

    /**
     * Unlike validityTime, which has a setter, days has only this getter, so outside code cannot
     * change it.
     */
    public int getDays() {
        return days;
    }

    /**
     * Three show flags, for refund, continue and cancel; each starts false and has only a getter.
     */
    public static class AttributesBean {
        private boolean isIsShowRefund;
        private boolean isIsShowContinue;
        private boolean isIsShowCancel;

        public boolean isIsShowRefund() {
            return isIsShowRefund;
        }

        public boolean isIsShowContinue() {
            return isIsShowContinue;
        }

        public boolean isIsShowCancel() {
            return isIsShowCancel;
        }
    }
}
