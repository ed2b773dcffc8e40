/*
 * Holds one top-level amount and a list of per-date amounts; the class never sums the list into
 * the total.
 */
package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class TraderSubscribeResponse {
    /**
     * Stored apart from the chart entries, so it need not equal their sum.
     */
    private double amount;
    private List<ChartsBean> charts;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public List<ChartsBean> getCharts() {
        return charts;
    }

    public void setCharts(List<ChartsBean> charts) {
        this.charts = charts;
    }

    public static class ChartsBean {
        private String date;
        /**
         * Each entry's amount defaults to 0.0 if it was never set.
         */
        private double amount;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
