/*
 * Carries a daily money series, a monthly money series and a subscribe string. Daily entries hold
 * the day's money, three total fields and a standard-lot figure; monthly entries hold a month
 * label and one amount.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class DayAccountMoneyAndEquityResponse {
    private List<MoneyListBean> moneyList;
    /**
     * Kept as a string, not a flag, so callers compare its text.
     */
    private String subscribe;
    /**
     * Null until set, like the daily list.
     */
    private List<MonthMoneyListBean> monthMoneyList;

    public List<MoneyListBean> getMoneyList() {
        return moneyList;
    }

    public void setMoneyList(List<MoneyListBean> moneyList) {
        this.moneyList = moneyList;
    }

    public String getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(String subscribe) {
        this.subscribe = subscribe;
    }

    /**
     * totalMoney, totalSelfMoney and totalFollowMoney are stored independently; nothing here
     * computes totalMoney from the other two or checks that they add up.
     */
    public static class MoneyListBean {
        private String date;
        private double money;
        private double totalMoney;
        private double totalSelfMoney;
        private double totalFollowMoney;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public double getTotalSelfMoney() {
            return totalSelfMoney;
        }

        public void setTotalSelfMoney(double totalSelfMoney) {
            this.totalSelfMoney = totalSelfMoney;
        }

        public double getTotalFollowMoney() {
            return totalFollowMoney;
        }

        public void setTotalFollowMoney(double totalFollowMoney) {
            this.totalFollowMoney = totalFollowMoney;
        }

        /** Standard lots traded that day, read by the history volume chart. */
        private double standardlots;

        /**
         * Returns 0.0 when the field was never filled.
         */
        public double getStandardlots() {
            return standardlots;
        }

        public void setStandardlots(double standardlots) {
            this.standardlots = standardlots;
        }
    }

    public List<MonthMoneyListBean> getMonthMoneyList() {
        return monthMoneyList;
    }

    public void setMonthMoneyList(List<MonthMoneyListBean> monthMoneyList) {
        this.monthMoneyList = monthMoneyList;
    }

    /**
     * The month is a text label and this list is not tied to the daily list, so a month's money
     * need not equal the sum of that month's daily money values.
     */
    public static class MonthMoneyListBean {
        private String month;
        private double money;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
