/*
 * Wraps a list of daily ChartsBean entries and holds nothing else.
 */
package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class TradeCloseOpenResponse {
    /**
     * Null until set, which is different from an empty list.
     */
    private List<ChartsBean> charts;

    public List<ChartsBean> getCharts() {
        return charts;
    }

    public void setCharts(List<ChartsBean> charts) {
        this.charts = charts;
    }

    /**
     * Orders opened and closed on one day (date as an ISO date text).
     */
    public static class ChartsBean {
        /**
         * The counts are ints that default to 0, so a day with no data looks the same as a day
         * with no orders.
         */
        private int open;
        private int close;
        /**
         * Kept as text, so dates must be parsed before they can be compared.
         */
        private String date;

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }

        public int getClose() {
            return close;
        }

        public void setClose(int close) {
            this.close = close;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
