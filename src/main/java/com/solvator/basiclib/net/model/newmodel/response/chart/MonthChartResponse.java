/*
 * Wraps a list of date and profit pairs; the dates stay text, and the list keeps whatever order it
 * was given.
 */
package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class MonthChartResponse {
    private List<ChartsBean> charts;

    public List<ChartsBean> getCharts() {
        return charts;
    }

    public void setCharts(List<ChartsBean> charts) {
        this.charts = charts;
    }

    public static class ChartsBean {
        private String date;
        /**
         * Defaults to 0.0, so a point that was never set reads as no profit.
         */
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
