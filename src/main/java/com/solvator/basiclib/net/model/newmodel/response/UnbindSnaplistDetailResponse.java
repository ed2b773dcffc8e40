/*
 * Holds one detail result as mutable fields: an int button status, button text, a numeric id, a
 * price string, a list of strings, and two nested holders of statistics. Each getter returns its
 * field as stored and each setter replaces it, so nothing is computed, checked or copied. The
 * nested DataOverviewBean and GsInfoBean are reached only through the outer object's references,
 * which stay null until their setters run. Primitive fields everywhere read as zero until set, so
 * a zero cannot be told apart from a value that was never filled.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * Top-level holder; its fields are independent of one another and can be set in any order.
 */
public class UnbindSnaplistDetailResponse {
    /**
     * Reads 0 when never set, so a status of 0 and a missing status look the same here.
     */
    private int mainButtonStatus;
    private String mainButtonText;
    /**
     * Held as a double, so a whole-number id such as 1024 reads back as 1024.0; doubles keep
     * integers exact only up to 2^53 (9007199254740992), and larger ids would lose their low
     * digits.
     */
    private double subId;
    /**
     * Kept as text rather than a number, so no rounding happens in this class and any parsing or
     * formatting is left to whoever reads it.
     */
    private String price;
    /**
     * Null until set; the setter keeps the caller's list reference itself, so later changes to
     * that list show through getList.
     */
    private List<String> list;
    private DataOverviewBean dataOverview;
    private GsInfoBean gsInfo;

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

    /**
     * Returns the same list object that was passed to setList, not a copy, and null if none was
     * set.
     */
    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    /**
     * Null until setDataOverview is called, so read its numbers only after a null check.
     */
    public DataOverviewBean getDataOverview() {
        return dataOverview;
    }

    public void setDataOverview(DataOverviewBean dataOverview) {
        this.dataOverview = dataOverview;
    }

    /**
     * Null until setGsInfo is called, so check before reading any score from it.
     */
    public GsInfoBean getGsInfo() {
        return gsInfo;
    }

    public void setGsInfo(GsInfoBean gsInfo) {
        this.gsInfo = gsInfo;
    }

    /**
     * Statistics block held inside the detail result. Every field is a double except weeks (int)
     * and leverage, createTime and subscriptionCount (strings), so counts such as orders come back
     * with a fractional type. Each field is stored independently: no code here makes combined
     * values agree with their self and follow parts.
     */
    public static class DataOverviewBean {
        private double roi;
        /**
         * The only int field in this holder, so a fractional week count cannot be stored here and
         * is cut off before it arrives.
         */
        private int weeks;
        private double followMoney;
        /**
         * The self and follow amounts are separate fields from money below; nothing here keeps
         * money equal to their sum.
         */
        private double selfMoney;
        private double money;
        private double tradeExpectation;
        private double rateProfit;
        private double pips;
        private double equity;
        private double factorProfitEquity;
        private double timePositionAverage;
        private double avgAversionRate;
        /**
         * An order count stored as a double, so 12 orders reads back as 12.0; cast or round before
         * using it as an index or loop bound.
         */
        private double orders;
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
        /**
         * The self and follow ROI values are stored apart from roi above and are never derived
         * from it or from each other.
         */
        private double selfRoi;
        private double followRoi;
        private double selfAvgProfitMoney;
        private double followAvgProfitMoney;
        private double selfAvgLossMoney;
        private double followAvgLossMoney;
        /**
         * Profit and loss order counts are doubles like orders; nothing here checks that
         * profitOrders plus lossOrders equals orders.
         */
        private double profitOrders;
        private double lossOrders;
        /**
         * Self-side counts; each matches a follow-side field below, and the two sides are set
         * separately.
         */
        private double selfProfitOrders;
        private double selfLossOrders;
        private double followProfitOrders;
        private double followLossOrders;
        /**
         * Pip totals for each side, stored next to the combined pips field without any link
         * between them.
         */
        private double selfPips;
        private double followPips;
        private double selfOrders;
        private double followOrders;
        /**
         * Lot sizes are doubles because they can be fractional, for example 0.1 of a standard lot.
         */
        private double standardLots;
        private double followStandardLots;
        private double followProfitMoney;
        /**
         * Held as text; nothing in this class parses it into a number.
         */
        private String leverage;
        /**
         * Stored as a string, so this class applies no date format or parsing and returns whatever
         * text the setter received.
         */
        private String createTime;
        /**
         * A separate total from followMoney; neither is computed from the other here.
         */
        private double followTotalMoney;
        private double maxRetracementRate;
        /**
         * A count held as a string, unlike the double counts beside it, so arithmetic on it needs
         * a parse first, and a null or blank value must be handled.
         */
        private String subscriptionCount;

        public double getRoi() {
            return roi;
        }

        /**
         * Plain assignment, as in every setter of this holder; no range check, so negative or NaN
         * values are kept as given.
         */
        public void setRoi(double roi) {
            this.roi = roi;
        }

        /**
         * Returns 0 when weeks was never set.
         */
        public int getWeeks() {
            return weeks;
        }

        public void setWeeks(int weeks) {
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

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getTradeExpectation() {
            return tradeExpectation;
        }

        public void setTradeExpectation(double tradeExpectation) {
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

        public double getTimePositionAverage() {
            return timePositionAverage;
        }

        public void setTimePositionAverage(double timePositionAverage) {
            this.timePositionAverage = timePositionAverage;
        }

        public double getAvgAversionRate() {
            return avgAversionRate;
        }

        public void setAvgAversionRate(double avgAversionRate) {
            this.avgAversionRate = avgAversionRate;
        }

        public double getOrders() {
            return orders;
        }

        public void setOrders(double orders) {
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

        public double getProfitOrders() {
            return profitOrders;
        }

        public void setProfitOrders(double profitOrders) {
            this.profitOrders = profitOrders;
        }

        public double getLossOrders() {
            return lossOrders;
        }

        public void setLossOrders(double lossOrders) {
            this.lossOrders = lossOrders;
        }

        public double getSelfProfitOrders() {
            return selfProfitOrders;
        }

        public void setSelfProfitOrders(double selfProfitOrders) {
            this.selfProfitOrders = selfProfitOrders;
        }

        public double getSelfLossOrders() {
            return selfLossOrders;
        }

        public void setSelfLossOrders(double selfLossOrders) {
            this.selfLossOrders = selfLossOrders;
        }

        public double getFollowProfitOrders() {
            return followProfitOrders;
        }

        public void setFollowProfitOrders(double followProfitOrders) {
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

        public double getSelfOrders() {
            return selfOrders;
        }

        public double getFollowOrders() {
            return followOrders;
        }

        public void setFollowOrders(double followOrders) {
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

        /**
         * Returns null if leverage was never set; no default text is supplied.
         */
        public String getLeverage() {
            return leverage;
        }

        public void setLeverage(String leverage) {
            this.leverage = leverage;
        }

        /**
         * Returns the raw string, or null when unset.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns 0.0 until set, the same as every double getter here.
         */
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

        /**
         * Returns the string as stored, or null when unset.
         */
        public String getSubscriptionCount() {
            return subscriptionCount;
        }

        public void setSubscriptionCount(String subscriptionCount) {
            this.subscriptionCount = subscriptionCount;
        }
    }

    /**
     * Six double metrics with plain accessors; each reads 0.0 until set, and none is derived from
     * another.
     */
    public static class GsInfoBean {
        private double gradeScore;
        private double lowerPartialStdDev;
        private double maxDrawdown;
        /**
         * A plain double with no unit or scale attached by this class.
         */
        private double fundSize;
        private double nonluckyProfitRoi;
        private double timeWeightedRoi;

        public double getGradeScore() {
            return gradeScore;
        }

        /**
         * Stores the value as given, with no range or NaN check.
         */
        public void setGradeScore(double gradeScore) {
            this.gradeScore = gradeScore;
        }

        public double getLowerPartialStdDev() {
            return lowerPartialStdDev;
        }

        public void setLowerPartialStdDev(double lowerPartialStdDev) {
            this.lowerPartialStdDev = lowerPartialStdDev;
        }

        public double getMaxDrawdown() {
            return maxDrawdown;
        }

        public void setMaxDrawdown(double maxDrawdown) {
            this.maxDrawdown = maxDrawdown;
        }

        public double getFundSize() {
            return fundSize;
        }

        public void setFundSize(double fundSize) {
            this.fundSize = fundSize;
        }

        public double getNonluckyProfitRoi() {
            return nonluckyProfitRoi;
        }

        public void setNonluckyProfitRoi(double nonluckyProfitRoi) {
            this.nonluckyProfitRoi = nonluckyProfitRoi;
        }

        /**
         * Returns 0.0 when never set.
         */
        public double getTimeWeightedRoi() {
            return timeWeightedRoi;
        }

        public void setTimeWeightedRoi(double timeWeightedRoi) {
            this.timeWeightedRoi = timeWeightedRoi;
        }
    }
}
