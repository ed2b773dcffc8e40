package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class TradeCloseOpenResponse {
    private List<String> charts;

    public List<String> getCharts() {
        return charts;
    }

    public void setCharts(List<String> charts) {
        this.charts = charts;
    }
}
