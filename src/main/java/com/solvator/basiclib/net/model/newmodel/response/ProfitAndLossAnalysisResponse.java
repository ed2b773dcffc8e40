/*
 * Holds a list of buckets, each keyed by a week value and an hour value and carrying four money
 * figures for profit and loss on close. The class only stores them and does no grouping or summing
 * across buckets. Every bucket field has a getter and a setter.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class ProfitAndLossAnalysisResponse {
    private List<HourAndWeekListBean> hourAndWeekList;

    public List<HourAndWeekListBean> getHourAndWeekList() {
        return hourAndWeekList;
    }

    public void setHourAndWeekList(List<HourAndWeekListBean> hourAndWeekList) {
        this.hourAndWeekList = hourAndWeekList;
    }

    public static class HourAndWeekListBean {
        /**
         * moneyopCloseProfit and moneyProfitClose are separate fields with similar names, and the
         * getters keep each spelling, so take care to pick the one you mean.
         */
        private double moneyopCloseProfit;
        private double moneyopCloseLoss;
        private double moneyProfitClose;
        private double moneyLossClose;
        private int week;
        /**
         * Week and hour are plain ints with no range check here; unset, they read as 0.
         */
        private int hour;

        public double getMoneyopCloseProfit() {
            return moneyopCloseProfit;
        }

        public void setMoneyopCloseProfit(double moneyopCloseProfit) {
            this.moneyopCloseProfit = moneyopCloseProfit;
        }

        public double getMoneyopCloseLoss() {
            return moneyopCloseLoss;
        }

        public void setMoneyopCloseLoss(double moneyopCloseLoss) {
            this.moneyopCloseLoss = moneyopCloseLoss;
        }

        public double getMoneyProfitClose() {
            return moneyProfitClose;
        }

        public void setMoneyProfitClose(double moneyProfitClose) {
            this.moneyProfitClose = moneyProfitClose;
        }

        public double getMoneyLossClose() {
            return moneyLossClose;
        }

        public void setMoneyLossClose(double moneyLossClose) {
            this.moneyLossClose = moneyLossClose;
        }

        public int getWeek() {
            return week;
        }

        public void setWeek(int week) {
            this.week = week;
        }

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }
    }
}
