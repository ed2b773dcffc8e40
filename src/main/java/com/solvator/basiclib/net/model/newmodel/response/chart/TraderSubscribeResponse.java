package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class TraderSubscribeResponse {
    private List<String> charts;
    private String amount;

    public List<String> getCharts() {
        return charts;
    }

    public void setCharts(List<String> charts) {
        this.charts = charts;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
