package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SpreadHistoryResponse {
    private String symbol;
    private List<String> items;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }
}
