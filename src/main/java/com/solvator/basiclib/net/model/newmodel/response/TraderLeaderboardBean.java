package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * Holds trader leaderboard data in two shapes: the outer class is one trader with flat fields, and
 * items is a list of ItemsBean entries with the same names but richer types. Fields are public and
 * capitalised, so they can be read directly or through getters that reach the same storage.
 * Outside, IsFree, IsFollowing and the axis values are strings and PriceList is a list of strings.
 * Inside ItemsBean they are booleans, lists and a PriceListBean. No method computes anything, and
 * each getter returns its field as stored.
 */
public class TraderLeaderboardBean {
    /**
     * List of price strings; null until set, and the getter returns this same list.
     */
    public List<String> PriceList;
    /**
     * Kept as text, so a caller testing it compares strings, while the ItemsBean field of the same
     * name is a boolean.
     */
    public String IsFree;
    public double Pips;
    /**
     * UserID, AccountIndex and BrokerID are plain ints, 0 when unset.
     */
    public int UserID;
    public int AccountIndex;
    public int BrokerID;
    public String Avatar;
    public String NickName;
    public String BrokerName;
    /**
     * The axis values are single strings here, where ItemsBean holds them as lists of Double and
     * String.
     */
    public String XAxisValueSmall;
    public String YAxisValueSmall;
    public double Score;
    /**
     * Money and FactorProfitEquity are stored as given; nothing here derives one from the other or
     * from Score.
     */
    public double Money;
    public double FactorProfitEquity;
    /**
     * Counts kept as ints, 0 until set.
     */
    public int OrderCount;
    public int FanCount;
    /**
     * Text again, unlike the boolean IsFollowing in ItemsBean; getIsFollowing returns the String
     * as stored.
     */
    public String IsFollowing;

    public List<String> getPriceList() {
        return PriceList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through this bean.
     */
    public void setPriceList(List<String> PriceList) {
        this.PriceList = PriceList;
    }

    /**
     * Returns a String, so this getIsFree and ItemsBean.getIsFree differ in type, and code moving
     * values between the two shapes has to convert them.
     */
    public String getIsFree() {
        return IsFree;
    }

    public void setIsFree(String IsFree) {
        this.IsFree = IsFree;
    }

    public double getPips() {
        return Pips;
    }

    public void setPips(double Pips) {
        this.Pips = Pips;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public int getAccountIndex() {
        return AccountIndex;
    }

    public void setAccountIndex(int AccountIndex) {
        this.AccountIndex = AccountIndex;
    }

    public int getBrokerID() {
        return BrokerID;
    }

    public void setBrokerID(int BrokerID) {
        this.BrokerID = BrokerID;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String Avatar) {
        this.Avatar = Avatar;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getBrokerName() {
        return BrokerName;
    }

    public void setBrokerName(String BrokerName) {
        this.BrokerName = BrokerName;
    }

    /**
     * Returns the axis text as stored; nothing here splits it into values.
     */
    public String getXAxisValueSmall() {
        return XAxisValueSmall;
    }

    public void setXAxisValueSmall(String XAxisValueSmall) {
        this.XAxisValueSmall = XAxisValueSmall;
    }

    public String getYAxisValueSmall() {
        return YAxisValueSmall;
    }

    public void setYAxisValueSmall(String YAxisValueSmall) {
        this.YAxisValueSmall = YAxisValueSmall;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double Money) {
        this.Money = Money;
    }

    public double getFactorProfitEquity() {
        return FactorProfitEquity;
    }

    public void setFactorProfitEquity(double FactorProfitEquity) {
        this.FactorProfitEquity = FactorProfitEquity;
    }

    public int getOrderCount() {
        return OrderCount;
    }

    public void setOrderCount(int OrderCount) {
        this.OrderCount = OrderCount;
    }

    public int getFanCount() {
        return FanCount;
    }

    public void setFanCount(int FanCount) {
        this.FanCount = FanCount;
    }

    public String getIsFollowing() {
        return IsFollowing;
    }

    public void setIsFollowing(String IsFollowing) {
        this.IsFollowing = IsFollowing;
    }

    /**
     * Static nested, so entries in items can be created without an outer instance; its boolean
     * getters are named getIsFree and getIsFollowing rather than in the is style.
     */
    public static class ItemsBean {
        /**
         * An object whose nested month holds source and rebate prices as text; null until set.
         */
        public PriceListBean PriceList;
        public boolean IsFree;
        public double Pips;
        public int UserID;
        public int AccountIndex;
        public int BrokerID;
        public String Avatar;
        public String NickName;
        public String BrokerName;
        /**
         * X values are Double and Y values are String; the two lists are held separately and their
         * lengths are not compared here.
         */
        public List<Double> XAxisValueSmall;
        public List<String> YAxisValueSmall;
        public double Score;
        public double Money;
        public double FactorProfitEquity;
        public int OrderCount;
        public int FanCount;
        public boolean IsFollowing;

        public PriceListBean getPriceList() {
            return PriceList;
        }

        public void setPriceList(PriceListBean PriceList) {
            this.PriceList = PriceList;
        }

        /**
         * Named getIsFree although it returns a boolean, so bean tools read it as a property
         * called isFree.
         */
        public boolean getIsFree() {
            return IsFree;
        }

        public void setIsFree(boolean IsFree) {
            this.IsFree = IsFree;
        }

        public double getPips() {
            return Pips;
        }

        public void setPips(double Pips) {
            this.Pips = Pips;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public int getAccountIndex() {
            return AccountIndex;
        }

        public void setAccountIndex(int AccountIndex) {
            this.AccountIndex = AccountIndex;
        }

        public int getBrokerID() {
            return BrokerID;
        }

        public void setBrokerID(int BrokerID) {
            this.BrokerID = BrokerID;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getBrokerName() {
            return BrokerName;
        }

        public void setBrokerName(String BrokerName) {
            this.BrokerName = BrokerName;
        }

        public List<Double> getXAxisValueSmall() {
            return XAxisValueSmall;
        }

        public void setXAxisValueSmall(List<Double> XAxisValueSmall) {
            this.XAxisValueSmall = XAxisValueSmall;
        }

        public List<String> getYAxisValueSmall() {
            return YAxisValueSmall;
        }

        public void setYAxisValueSmall(List<String> YAxisValueSmall) {
            this.YAxisValueSmall = YAxisValueSmall;
        }

        public double getScore() {
            return Score;
        }

        public void setScore(double Score) {
            this.Score = Score;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }

        public double getFactorProfitEquity() {
            return FactorProfitEquity;
        }

        public void setFactorProfitEquity(double FactorProfitEquity) {
            this.FactorProfitEquity = FactorProfitEquity;
        }

        public int getOrderCount() {
            return OrderCount;
        }

        public void setOrderCount(int OrderCount) {
            this.OrderCount = OrderCount;
        }

        public int getFanCount() {
            return FanCount;
        }

        public void setFanCount(int FanCount) {
            this.FanCount = FanCount;
        }

        public boolean getIsFollowing() {
            return IsFollowing;
        }

        public void setIsFollowing(boolean IsFollowing) {
            this.IsFollowing = IsFollowing;
        }

        /**
         * Holds one month entry and has no accessors, so callers use the public field.
         */
        public static class PriceListBean {
            public MonthBean month;

            /**
             * Two prices as text, sourcePrice and rebatePrice; nothing here converts or compares
             * them.
             */
            public static class MonthBean {
                public String sourcePrice;
                public String rebatePrice;
            }
        }
    }

    /**
     * List of per-trader entries, declared after the nested types; it is public with no getter or
     * setter, so it is read and written directly, and null until set.
     */
    public List<ItemsBean> items;
}
