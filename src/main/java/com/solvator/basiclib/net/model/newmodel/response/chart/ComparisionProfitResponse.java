package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class ComparisionProfitResponse {
    private String findLast;
    private List<HistoryBean> history;
    private List<ChartsBean> charts;
    private double strategytype;
    private int followsize;
    private String trader;
    private String follower;
    private long date;

    public String getFindLast() {
        return findLast;
    }

    public void setFindLast(String findLast) {
        this.findLast = findLast;
    }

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

    public double getStrategytype() {
        return strategytype;
    }

    public void setStrategytype(double strategytype) {
        this.strategytype = strategytype;
    }

    public int getFollowsize() {
        return followsize;
    }

    public void setFollowsize(int followsize) {
        this.followsize = followsize;
    }

    public String getTrader() {
        return trader;
    }

    public void setTrader(String trader) {
        this.trader = trader;
    }

    public String getFollower() {
        return follower;
    }

    public void setFollower(String follower) {
        this.follower = follower;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public static class ChartsBean {
        private double strategytype;
        private int followsize;
        private String trader;
        private String follower;
        private long date;

        public double getStrategytype() {
            return strategytype;
        }

        public void setStrategytype(double strategytype) {
            this.strategytype = strategytype;
        }

        public int getFollowsize() {
            return followsize;
        }

        public void setFollowsize(int followsize) {
            this.followsize = followsize;
        }

        public String getTrader() {
            return trader;
        }

        public void setTrader(String trader) {
            this.trader = trader;
        }

        public String getFollower() {
            return follower;
        }

        public void setFollower(String follower) {
            this.follower = follower;
        }

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }
    }

    public static class HistoryBean {
        private String findLast;

        public String getFindLast() {
            return findLast;
        }

        public void setFindLast(String findLast) {
            this.findLast = findLast;
        }
    }
}
