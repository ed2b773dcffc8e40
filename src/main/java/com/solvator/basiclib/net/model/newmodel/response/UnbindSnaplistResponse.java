/*
 * Holds a flatter form of the result: besides button status, text, id, price and a list, it
 * carries the overview and gs info as plain strings and repeats the statistics as top-level
 * fields. Several values that are numbers in UnbindSnaplistDetailResponse are strings here, namely
 * weeks, money, tradeExpectation, orders and the profit-order counts, while the matching
 * loss-order counts stay doubles. The time field is a long registerTime in place of a createTime
 * string. The list holds ListBean entries, each with account details and a nested TrBean of start
 * and end strings. Every method only gets or sets one field; nothing is validated or derived.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * Top-level holder; like the detail form, its fields are independent and can be set in any order.
 */
public class UnbindSnaplistResponse {
    private int mainButtonStatus;
    private String mainButtonText;
    /**
     * Same double id as in the detail form: exact for whole numbers only up to 2^53, so 1024 reads
     * back as 1024.0.
     */
    private double subId;
    private String price;
    /**
     * A list of ListBean entries rather than strings; null until set, and the setter keeps the
     * caller's list reference.
     */
    private List<ListBean> list;
    /**
     * A string here, whereas UnbindSnaplistDetailResponse holds a nested DataOverviewBean under
     * the same name, so values cannot be passed between the two without conversion.
     */
    private String dataOverview;
    /**
     * Also a string here but a GsInfoBean object in the detail form; this class does not parse it.
     */
    private String gsInfo;
    /**
     * Top-level nick name, stored separately from the nickName held by each ListBean entry;
     * nothing keeps them in step.
     */
    private String nickName;
    /**
     * A string at this level, while each ListBean carries tr as a TrBean with start and end
     * strings.
     */
    private String tr;
    private double roi;
    /**
     * Text here but an int in DataOverviewBean, so comparing or adding weeks needs a parse, and a
     * null or blank value must be handled first.
     */
    private String weeks;
    private double followMoney;
    private double selfMoney;
    /**
     * A string here, unlike the double money in the detail form, so no numeric formatting or
     * rounding is applied by this class.
     */
    private String money;
    private String tradeExpectation;
    private double rateProfit;
    private double pips;
    private double equity;
    private double factorProfitEquity;
    /**
     * A string field under this name, whereas the detail form has a double named
     * timePositionAverage; neither class converts between them.
     */
    private String timePossessionAverage;
    private double avgAversionRate;
    /**
     * The total order count is text here, so 12 orders arrives as whatever string the setter
     * received rather than 12.0.
     */
    private String orders;
    private double avgProfitMoney;
    private double dealAmountPerDay;
    private double avgLossMoney;
    private double maxProfitMoney;
    private double maxLossMoney;
    private double selfStandardLots;
    private double avgDayStandardLots;
    private double avgStandardLots;
    private double maxStandardLots;
    private double commission;
    private double swaps;
    private double balance;
    private double withdrawSum;
    private double depositSum;
    private double selfRoi;
    private double followRoi;
    private double selfAvgProfitMoney;
    private double followAvgProfitMoney;
    private double selfAvgLossMoney;
    private double followAvgLossMoney;
    /**
     * Profit-order counts are strings while the loss-order counts right after them are doubles, so
     * adding profit and loss counts needs a parse on one side.
     */
    private String profitOrders;
    private double lossOrders;
    private String selfProfitOrders;
    private double selfLossOrders;
    private String followProfitOrders;
    private double followLossOrders;
    private double selfPips;
    private double followPips;
    /**
     * Self and follow order counts are both strings here, while the detail form keeps them as
     * doubles.
     */
    private String selfOrders;
    private String followOrders;
    /**
     * Lot sizes stay doubles because they can be fractional, for example 0.1 of a standard lot.
     */
    private double standardLots;
    private double followStandardLots;
    private double followProfitMoney;
    private String leverage;
    /**
     * A long, so it holds values past the int range of 2147483647 and reads 0 when unset; this
     * class sets no unit or epoch for it.
     */
    private long registerTime;
    private double followTotalMoney;
    private double maxRetracementRate;
    /**
     * A count held as text, matching the detail form; arithmetic needs a parse first.
     */
    private String subscriptionCount;

    /**
     * Returns 0 when the status was never set, which looks the same as a status of 0.
     */
    public int getMainButtonStatus() {
        return mainButtonStatus;
    }

    public void setMainButtonStatus(int mainButtonStatus) {
        this.mainButtonStatus = mainButtonStatus;
    }

    public String getMainButtonText() {
        return mainButtonText;
    }

    public void setMainButtonText(String mainButtonText) {
        this.mainButtonText = mainButtonText;
    }

    public double getSubId() {
        return subId;
    }

    public void setSubId(double subId) {
        this.subId = subId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Returns the raw string, or null when unset; no nested object is built from it.
     */
    public String getDataOverview() {
        return dataOverview;
    }

    public void setDataOverview(String dataOverview) {
        this.dataOverview = dataOverview;
    }

    public String getGsInfo() {
        return gsInfo;
    }

    public void setGsInfo(String gsInfo) {
        this.gsInfo = gsInfo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTr() {
        return tr;
    }

    public void setTr(String tr) {
        this.tr = tr;
    }

    public double getRoi() {
        return roi;
    }

    public void setRoi(double roi) {
        this.roi = roi;
    }

    /**
     * Returns the text as stored, which may be null; callers wanting a number must parse it
     * themselves.
     */
    public String getWeeks() {
        return weeks;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    public double getFollowMoney() {
        return followMoney;
    }

    public void setFollowMoney(double followMoney) {
        this.followMoney = followMoney;
    }

    public double getSelfMoney() {
        return selfMoney;
    }

    public void setSelfMoney(double selfMoney) {
        this.selfMoney = selfMoney;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTradeExpectation() {
        return tradeExpectation;
    }

    public void setTradeExpectation(String tradeExpectation) {
        this.tradeExpectation = tradeExpectation;
    }

    public double getRateProfit() {
        return rateProfit;
    }

    public void setRateProfit(double rateProfit) {
        this.rateProfit = rateProfit;
    }

    public double getPips() {
        return pips;
    }

    public void setPips(double pips) {
        this.pips = pips;
    }

    public double getEquity() {
        return equity;
    }

    public void setEquity(double equity) {
        this.equity = equity;
    }

    public double getFactorProfitEquity() {
        return factorProfitEquity;
    }

    public void setFactorProfitEquity(double factorProfitEquity) {
        this.factorProfitEquity = factorProfitEquity;
    }

    public String getTimePossessionAverage() {
        return timePossessionAverage;
    }

    public void setTimePossessionAverage(String timePossessionAverage) {
        this.timePossessionAverage = timePossessionAverage;
    }

    public double getAvgAversionRate() {
        return avgAversionRate;
    }

    public void setAvgAversionRate(double avgAversionRate) {
        this.avgAversionRate = avgAversionRate;
    }

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public double getAvgProfitMoney() {
        return avgProfitMoney;
    }

    public void setAvgProfitMoney(double avgProfitMoney) {
        this.avgProfitMoney = avgProfitMoney;
    }

    public double getDealAmountPerDay() {
        return dealAmountPerDay;
    }

    public void setDealAmountPerDay(double dealAmountPerDay) {
        this.dealAmountPerDay = dealAmountPerDay;
    }

    public double getAvgLossMoney() {
        return avgLossMoney;
    }

    public void setAvgLossMoney(double avgLossMoney) {
        this.avgLossMoney = avgLossMoney;
    }

    public double getMaxProfitMoney() {
        return maxProfitMoney;
    }

    public void setMaxProfitMoney(double maxProfitMoney) {
        this.maxProfitMoney = maxProfitMoney;
    }

    public double getMaxLossMoney() {
        return maxLossMoney;
    }

    public void setMaxLossMoney(double maxLossMoney) {
        this.maxLossMoney = maxLossMoney;
    }

    public double getSelfStandardLots() {
        return selfStandardLots;
    }

    public void setSelfStandardLots(double selfStandardLots) {
        this.selfStandardLots = selfStandardLots;
    }

    public double getAvgDayStandardLots() {
        return avgDayStandardLots;
    }

    public void setAvgDayStandardLots(double avgDayStandardLots) {
        this.avgDayStandardLots = avgDayStandardLots;
    }

    public double getAvgStandardLots() {
        return avgStandardLots;
    }

    public void setAvgStandardLots(double avgStandardLots) {
        this.avgStandardLots = avgStandardLots;
    }

    public double getMaxStandardLots() {
        return maxStandardLots;
    }

    public void setMaxStandardLots(double maxStandardLots) {
        this.maxStandardLots = maxStandardLots;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public double getSwaps() {
        return swaps;
    }

    public void setSwaps(double swaps) {
        this.swaps = swaps;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getWithdrawSum() {
        return withdrawSum;
    }

    public void setWithdrawSum(double withdrawSum) {
        this.withdrawSum = withdrawSum;
    }

    public double getDepositSum() {
        return depositSum;
    }

    public void setDepositSum(double depositSum) {
        this.depositSum = depositSum;
    }

    public double getSelfRoi() {
        return selfRoi;
    }

    public void setSelfRoi(double selfRoi) {
        this.selfRoi = selfRoi;
    }

    public double getFollowRoi() {
        return followRoi;
    }

    public void setFollowRoi(double followRoi) {
        this.followRoi = followRoi;
    }

    public double getSelfAvgProfitMoney() {
        return selfAvgProfitMoney;
    }

    public void setSelfAvgProfitMoney(double selfAvgProfitMoney) {
        this.selfAvgProfitMoney = selfAvgProfitMoney;
    }

    public double getFollowAvgProfitMoney() {
        return followAvgProfitMoney;
    }

    public void setFollowAvgProfitMoney(double followAvgProfitMoney) {
        this.followAvgProfitMoney = followAvgProfitMoney;
    }

    public double getSelfAvgLossMoney() {
        return selfAvgLossMoney;
    }

    public void setSelfAvgLossMoney(double selfAvgLossMoney) {
        this.selfAvgLossMoney = selfAvgLossMoney;
    }

    public double getFollowAvgLossMoney() {
        return followAvgLossMoney;
    }

    public void setFollowAvgLossMoney(double followAvgLossMoney) {
        this.followAvgLossMoney = followAvgLossMoney;
    }

    /**
     * Returns a string, so callers that also read getLossOrders mix a string with a double.
     */
    public String getProfitOrders() {
        return profitOrders;
    }

    public void setProfitOrders(String profitOrders) {
        this.profitOrders = profitOrders;
    }

    public double getLossOrders() {
        return lossOrders;
    }

    public void setLossOrders(double lossOrders) {
        this.lossOrders = lossOrders;
    }

    public String getSelfProfitOrders() {
        return selfProfitOrders;
    }

    public void setSelfProfitOrders(String selfProfitOrders) {
        this.selfProfitOrders = selfProfitOrders;
    }

    public double getSelfLossOrders() {
        return selfLossOrders;
    }

    public void setSelfLossOrders(double selfLossOrders) {
        this.selfLossOrders = selfLossOrders;
    }

    public String getFollowProfitOrders() {
        return followProfitOrders;
    }

    public void setFollowProfitOrders(String followProfitOrders) {
        this.followProfitOrders = followProfitOrders;
    }

    public double getFollowLossOrders() {
        return followLossOrders;
    }

    public void setFollowLossOrders(double followLossOrders) {
        this.followLossOrders = followLossOrders;
    }

    public double getSelfPips() {
        return selfPips;
    }

    public void setSelfPips(double selfPips) {
        this.selfPips = selfPips;
    }

    public double getFollowPips() {
        return followPips;
    }

    public void setFollowPips(double followPips) {
        this.followPips = followPips;
    }

    public String getSelfOrders() {
        return selfOrders;
    }

    public void setSelfOrders(String selfOrders) {
        this.selfOrders = selfOrders;
    }

    public String getFollowOrders() {
        return followOrders;
    }

    public void setFollowOrders(String followOrders) {
        this.followOrders = followOrders;
    }

    public double getStandardLots() {
        return standardLots;
    }

    public void setStandardLots(double standardLots) {
        this.standardLots = standardLots;
    }

    public double getFollowStandardLots() {
        return followStandardLots;
    }

    public void setFollowStandardLots(double followStandardLots) {
        this.followStandardLots = followStandardLots;
    }

    public double getFollowProfitMoney() {
        return followProfitMoney;
    }

    public void setFollowProfitMoney(double followProfitMoney) {
        this.followProfitMoney = followProfitMoney;
    }

    public String getLeverage() {
        return leverage;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    /**
     * Returns 0 until setRegisterTime is called.
     */
    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public double getFollowTotalMoney() {
        return followTotalMoney;
    }

    public void setFollowTotalMoney(double followTotalMoney) {
        this.followTotalMoney = followTotalMoney;
    }

    public double getMaxRetracementRate() {
        return maxRetracementRate;
    }

    public void setMaxRetracementRate(double maxRetracementRate) {
        this.maxRetracementRate = maxRetracementRate;
    }

    public String getSubscriptionCount() {
        return subscriptionCount;
    }

    public void setSubscriptionCount(String subscriptionCount) {
        this.subscriptionCount = subscriptionCount;
    }

    /**
     * One entry in list: account identifiers, a broker name and a nested time range. id,
     * accountIndex, userType, accountType and brokerID are ints while userID is a long, so only
     * userID can hold values above 2147483647. Every field reads as 0 or null until set.
     */
    public static class ListBean {
        private String nickName;
        /**
         * Null until setTr is called, so check it before reading start or end times.
         */
        private TrBean tr;
        /**
         * An int, so ids above 2147483647 cannot be stored here, unlike the long userID below.
         */
        private int id;
        private String brokerName;
        private int accountIndex;
        /**
         * Plain ints that read 0 when unset, so a type of 0 and a missing type look the same.
         */
        private int userType;
        private int accountType;
        private int brokerID;
        /**
         * Account number kept as text, so any leading zeros or non-digit characters survive
         * exactly as given.
         */
        private String mT4Account;
        /**
         * A long, wide enough for ids past the int range.
         */
        private long userID;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        /**
         * Returns the nested TrBean itself, or null when none was set.
         */
        public TrBean getTr() {
            return tr;
        }

        public void setTr(TrBean tr) {
            this.tr = tr;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBrokerName() {
            return brokerName;
        }

        public void setBrokerName(String brokerName) {
            this.brokerName = brokerName;
        }

        public int getAccountIndex() {
            return accountIndex;
        }

        public void setAccountIndex(int accountIndex) {
            this.accountIndex = accountIndex;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getAccountType() {
            return accountType;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public int getBrokerID() {
            return brokerID;
        }

        public void setBrokerID(int brokerID) {
            this.brokerID = brokerID;
        }

        /**
         * Returns the stored text unchanged, or null when unset.
         */
        public String getMT4Account() {
            return mT4Account;
        }

        public void setMT4Account(String mT4Account) {
            this.mT4Account = mT4Account;
        }

        public long getUserID() {
            return userID;
        }

        public void setUserID(long userID) {
            this.userID = userID;
        }

        /**
         * Start and end are plain strings; nothing here parses them or checks that end comes after
         * start, so any ordering or format check must happen where they are used.
         */
        public static class TrBean {
            private String startTime;
            private String endTime;

            public String getStartTime() {
                return startTime;
            }

            /**
             * Stores the string as given, with no trimming or format check.
             */
            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            /**
             * Stores the string as given, with no comparison against the start time.
             */
            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }
    }
}
