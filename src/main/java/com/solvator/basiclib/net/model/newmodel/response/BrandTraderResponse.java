/*
 * Holds one page or set of trader entries as plain data: a total count beside a list of
 * TraderDetailListBean items. Each item nests an MT4AccountBean with a broker id and account
 * string. All members are simple getters and setters, with no derived values, validation or
 * defaults beyond Java's null, 0 and 0.0.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class BrandTraderResponse {

    /**
     * Stored as given and not derived from TraderDetailList, so it can differ from the list's
     * size; loops over the entries should use the list itself.
     */
    private int TotalCount;
    /**
     * Null until set and returned as the same List object, so a caller must check for null before
     * iterating.
     */
    private List<TraderDetailListBean> TraderDetailList;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<TraderDetailListBean> getTraderDetailList() {
        return TraderDetailList;
    }

    public void setTraderDetailList(List<TraderDetailListBean> TraderDetailList) {
        this.TraderDetailList = TraderDetailList;
    }

    public static class TraderDetailListBean {

        private String NickName;
        /**
         * Profitability, Profit, FollowersProfit, FollowersTotalBalance and MAXDD are doubles, so
         * they carry floating-point rounding and read 0.0 when unset.
         */
        private double Profitability;
        private double Profit;
        private double FollowersProfit;
        private double FollowersTotalBalance;
        /**
         * Null until set, so reading getMT4Account().getAccount() needs a null check first.
         */
        private MT4AccountBean MT4Account;
        private String BrokerName;
        private int AccountIndex;
        private double MAXDD;
        private int AccountRole;
        /**
         * UserID is an int while BrokerID below is a long, so a user id beyond int range cannot be
         * held here.
         */
        private int UserID;
        /**
         * These two fields start in lower case, unlike the rest, so mapping by field name expects
         * exactly avatar and avatarUrlThumbnail.
         */
        private String avatar;
        private String avatarUrlThumbnail;

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public double getProfitability() {
            return Profitability;
        }

        public void setProfitability(double Profitability) {
            this.Profitability = Profitability;
        }

        public double getProfit() {
            return Profit;
        }

        public void setProfit(double Profit) {
            this.Profit = Profit;
        }

        public double getFollowersProfit() {
            return FollowersProfit;
        }

        public void setFollowersProfit(double FollowersProfit) {
            this.FollowersProfit = FollowersProfit;
        }

        public double getFollowersTotalBalance() {
            return FollowersTotalBalance;
        }

        public void setFollowersTotalBalance(double FollowersTotalBalance) {
            this.FollowersTotalBalance = FollowersTotalBalance;
        }

        public MT4AccountBean getMT4Account() {
            return MT4Account;
        }

        public void setMT4Account(MT4AccountBean MT4Account) {
            this.MT4Account = MT4Account;
        }

        public String getBrokerName() {
            return BrokerName;
        }

        public void setBrokerName(String BrokerName) {
            this.BrokerName = BrokerName;
        }

        public int getAccountIndex() {
            return AccountIndex;
        }

        public void setAccountIndex(int AccountIndex) {
            this.AccountIndex = AccountIndex;
        }

        public double getMAXDD() {
            return MAXDD;
        }

        public void setMAXDD(double MAXDD) {
            this.MAXDD = MAXDD;
        }

        public int getAccountRole() {
            return AccountRole;
        }

        public void setAccountRole(int AccountRole) {
            this.AccountRole = AccountRole;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAvatarUrlThumbnail() {
            return avatarUrlThumbnail;
        }

        public void setAvatarUrlThumbnail(String avatarUrlThumbnail) {
            this.avatarUrlThumbnail = avatarUrlThumbnail;
        }

        public static class MT4AccountBean {

            /**
             * A long that reads 0 when unset, so 0 cannot be told apart from a missing broker id.
             */
            private long BrokerID;
            private String Account;

            public long getBrokerID() {
                return BrokerID;
            }

            public void setBrokerID(long BrokerID) {
                this.BrokerID = BrokerID;
            }

            public String getAccount() {
                return Account;
            }

            public void setAccount(String Account) {
                this.Account = Account;
            }
        }
    }
}
