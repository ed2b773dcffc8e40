/*
 * Holds four ranking lists, two for traders and two for followers, with each pair named for a
 * one-month and a three-month span. All four lists share the FollowerBean row type, so one parser
 * or adapter can serve every list. Each list is null until set. Inside FollowerBean, each field is
 * declared right above its accessor pair.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class BrandTraderRankResponse {
    private List<FollowerBean> traderMData;
    /**
     * This field is named traderParamThreeMData, not traderThreeMData, and its accessors follow
     * that name exactly.
     */
    private List<FollowerBean> traderParamThreeMData;
    private List<FollowerBean> followerMData;
    private List<FollowerBean> followerThreeMData;

    public List<FollowerBean> getTraderMData() {
        return traderMData;
    }

    public void setTraderMData(List<FollowerBean> traderMData) {
        this.traderMData = traderMData;
    }

    public List<FollowerBean> getTraderParamThreeMData() {
        return traderParamThreeMData;
    }

    public void setTraderParamThreeMData(List<FollowerBean> traderParamThreeMData) {
        this.traderParamThreeMData = traderParamThreeMData;
    }

    public List<FollowerBean> getFollowerMData() {
        return followerMData;
    }

    public void setFollowerMData(List<FollowerBean> followerMData) {
        this.followerMData = followerMData;
    }

    public List<FollowerBean> getFollowerThreeMData() {
        return followerThreeMData;
    }

    public void setFollowerThreeMData(List<FollowerBean> followerThreeMData) {
        this.followerThreeMData = followerThreeMData;
    }

    /**
     * One ranked row: user id, account index, avatar, nick name, roi, trader and subscriber profit
     * figures, and a weeks count. The same row shape serves trader and follower lists alike.
     */
    public static class FollowerBean {

        /**
         * userId and accountIndex are ints, so a missing value reads 0. Matching them against
         * String ids elsewhere needs a conversion.
         */
        private int userId;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        private int accountIndex;

        public int getAccountIndex() {
            return accountIndex;
        }

        public void setAccountIndex(int accountIndex) {
            this.accountIndex = accountIndex;
        }

        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        private String nickName;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        /**
         * roi and every profit figure are Strings, so sorting or summing them needs parsing first.
         * Lexical order differs from numeric order: "10" sorts before "9" as text.
         */
        private String roi;

        public String getRoi() {
            return roi;
        }

        public void setRoi(String roi) {
            this.roi = roi;
        }

        /**
         * The trader profit is split into separate month and quarter Strings. Nothing here derives
         * one from the other.
         */
        private String traderProfitsMonth;

        public String getTraderProfitsMonth() {
            return traderProfitsMonth;
        }

        public void setTraderProfitsMonth(String traderProfitsMonth) {
            this.traderProfitsMonth = traderProfitsMonth;
        }

        private String traderProfitsQuarter;

        public String getTraderProfitsQuarter() {
            return traderProfitsQuarter;
        }

        public void setTraderProfitsQuarter(String traderProfitsQuarter) {
            this.traderProfitsQuarter = traderProfitsQuarter;
        }

        /**
         * weeks is a plain int with no range check, and reads 0 when the value is absent.
         */
        private int weeks;

        public int getWeeks() {
            return weeks;
        }

        public void setWeeks(int weeks) {
            this.weeks = weeks;
        }

        private String subscriberProfitsMonth;

        public String getSubscriberProfitsMonth() {
            return subscriberProfitsMonth;
        }

        public void setSubscriberProfitsMonth(String subscriberProfitsMonth) {
            this.subscriberProfitsMonth = subscriberProfitsMonth;
        }

        private String subscriberProfitsQuarter;

        public String getSubscriberProfitsQuarter() {
            return subscriberProfitsQuarter;
        }

        public void setSubscriberProfitsQuarter(String subscriberProfitsQuarter) {
            this.subscriberProfitsQuarter = subscriberProfitsQuarter;
        }

        /**
         * subscriberProfitsMoney sits beside the month and quarter subscriber figures as one more
         * independent String.
         */
        private String subscriberProfitsMoney;

        public String getSubscriberProfitsMoney() {
            return subscriberProfitsMoney;
        }

        public void setSubscriberProfitsMoney(String subscriberProfitsMoney) {
            this.subscriberProfitsMoney = subscriberProfitsMoney;
        }
    }
}
