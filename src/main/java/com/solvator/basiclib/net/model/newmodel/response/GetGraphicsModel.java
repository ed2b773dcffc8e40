/*
 * Holds a list of per-day points, each carrying totalProfit, profit, equity and two date strings.
 * The days list is null until set, and its getter returns the stored list itself.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class GetGraphicsModel {
    private List<DaysBean> days;

    public List<DaysBean> getDays() {
        return days;
    }

    public void setDays(List<DaysBean> days) {
        this.days = days;
    }

    public static class DaysBean {
        /**
         * Doubles default to 0.0, so a day whose value was never set looks the same as a real
         * zero.
         */
        private double totalProfit;
        private double profit;
        private double equity;
        /**
         * Stored independently of dateString; nothing in this class derives one from the other.
         * Code filling a DaysBean must set both, or this short form stays null.
         */
        private String dateStringToMMdd;
        private String dateString;

        public String getDateString() {
            return dateString;
        }

        public void setDateString(String dateString) {
            this.dateString = dateString;
        }

        public double getTotalProfit() {
            return totalProfit;
        }

        public void setTotalProfit(double totalProfit) {
            this.totalProfit = totalProfit;
        }

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }

        public double getEquity() {
            return equity;
        }

        public void setEquity(double equity) {
            this.equity = equity;
        }

        public String getDateStringToMMdd() {
            return dateStringToMMdd;
        }

        public void setDateStringToMMdd(String dateStringToMMdd) {
            this.dateStringToMMdd = dateStringToMMdd;
        }
    }
}
