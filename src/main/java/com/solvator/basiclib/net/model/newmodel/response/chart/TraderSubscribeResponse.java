package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class TraderSubscribeResponse {
    private String amount;
    private List<String> charts;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public List<String> getCharts() {
        return charts;
    }

    public void setCharts(List<String> charts) {
        this.charts = charts;
    }
}
