/*
 * Pairs two per-date lists. charts puts a trader value and a follower value side by side for each
 * date, and history lists dated entries of strategy type and follow size. The two lists are
 * independent, and nothing here aligns their dates.
 */
package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class ComparisionProfitResponse {
    private List<HistoryBean> history;
    private List<ChartsBean> charts;

    public List<HistoryBean> getHistory() {
        return history;
    }

    public void setHistory(List<HistoryBean> history) {
        this.history = history;
    }

    public List<ChartsBean> getCharts() {
        return charts;
    }

    public void setCharts(List<ChartsBean> charts) {
        this.charts = charts;
    }

    /**
     * trader and follower share one date, so a chart can plot both from the same entry.
     */
    public static class ChartsBean {
        private String date;
        private double trader;
        private double follower;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getTrader() {
            return trader;
        }

        public void setTrader(double trader) {
            this.trader = trader;
        }

        public double getFollower() {
            return follower;
        }

        public void setFollower(double follower) {
            this.follower = follower;
        }
    }

    public static class HistoryBean {
        /**
         * The date is text here too, as in ChartsBean.
         */
        private String date;
        /**
         * The names strategytype and followsize are lowercase, unlike strategyType and
         * followSetting in VALLFollowReportModel, and the accessors follow this spelling.
         */
        private int strategytype;
        private double followsize;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getStrategytype() {
            return strategytype;
        }

        public void setStrategytype(int strategytype) {
            this.strategytype = strategytype;
        }

        public double getFollowsize() {
            return followsize;
        }

        public void setFollowsize(double followsize) {
            this.followsize = followsize;
        }
    }
}
