/*
 * Holds a profit summary in OverviewBean and a dated profit series in Charts. The summary's counts
 * and averages are stored as given, and no method derives them from the series, so the two can
 * disagree.
 */
package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class UserShowProfitChartResponse {
    private OverviewBean overview;
    /**
     * The element type is named Charts, not ChartsBean as in the other chart responses.
     */
    private List<Charts> charts;

    public OverviewBean getOverview() {
        return overview;
    }

    public void setOverview(OverviewBean overview) {
        this.overview = overview;
    }

    public List<Charts> getCharts() {
        return charts;
    }

    public void setCharts(List<Charts> charts) {
        this.charts = charts;
    }

    public static class OverviewBean {
        private double profit;
        /**
         * possitionProfit is separate from profit, and the accessors keep the same spelling:
         * getPossitionProfit and setPossitionProfit.
         */
        private double possitionProfit;
        /**
         * The getter is isHavePositionOrder and the setter is setHavePositionOrder; false is both
         * the default and an explicit no.
         */
        private boolean isHavePositionOrder;
        private int orders;
        private double avgProfitMoney;
        /**
         * A double whose unit is not fixed here.
         */
        private double avgPossessionTime;
        /**
         * The scale is not fixed here, so a value such as 0.5 could be a fraction or a percent;
         * check what sets it before formatting.
         */
        private double rateProfit;
        private double avgLossMoney;

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }

        public double getPossitionProfit() {
            return possitionProfit;
        }

        public void setPossitionProfit(double possitionProfit) {
            this.possitionProfit = possitionProfit;
        }

        public boolean isHavePositionOrder() {
            return isHavePositionOrder;
        }

        public void setHavePositionOrder(boolean isHavePositionOrder) {
            this.isHavePositionOrder = isHavePositionOrder;
        }

        public int getOrders() {
            return orders;
        }

        public void setOrders(int orders) {
            this.orders = orders;
        }

        public double getAvgProfitMoney() {
            return avgProfitMoney;
        }

        public void setAvgProfitMoney(double avgProfitMoney) {
            this.avgProfitMoney = avgProfitMoney;
        }

        public double getAvgPossessionTime() {
            return avgPossessionTime;
        }

        public void setAvgPossessionTime(double avgPossessionTime) {
            this.avgPossessionTime = avgPossessionTime;
        }

        public double getRateProfit() {
            return rateProfit;
        }

        public void setRateProfit(double rateProfit) {
            this.rateProfit = rateProfit;
        }

        public double getAvgLossMoney() {
            return avgLossMoney;
        }

        public void setAvgLossMoney(double avgLossMoney) {
            this.avgLossMoney = avgLossMoney;
        }
    }

    /**
     * One dated profit point; it is static nested, so it is built without an outer instance.
     */
    public static class Charts {
        private String date;
        private double profit;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }
    }
}
