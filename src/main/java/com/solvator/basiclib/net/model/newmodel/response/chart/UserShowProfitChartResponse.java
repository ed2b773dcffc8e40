package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class UserShowProfitChartResponse {
    private String overview;
    private List<Charts> charts;

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public List<Charts> getCharts() {
        return charts;
    }

    public void setCharts(List<Charts> charts) {
        this.charts = charts;
    }

    public static class Charts {
        private long date;

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }
    }
}
