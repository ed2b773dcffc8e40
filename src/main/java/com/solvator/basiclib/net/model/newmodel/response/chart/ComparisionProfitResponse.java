package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class ComparisionProfitResponse {
    private List<HistoryBean> history;
    private List<ChartsBean> charts;
    private long date;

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

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public static class ChartsBean {
        private long date;

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }
    }

    public static class HistoryBean {
    }
}
