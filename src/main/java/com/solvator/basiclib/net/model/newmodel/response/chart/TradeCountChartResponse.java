package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class TradeCountChartResponse {
    private List<String> items;

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }
}
