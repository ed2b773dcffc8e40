package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class QuotesQualityResponse {
    private String symbol;
    private String frequency;
    private String reconnections;
    private double reconnectionCost;
    private List<String> ticks;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getReconnections() {
        return reconnections;
    }

    public void setReconnections(String reconnections) {
        this.reconnections = reconnections;
    }

    public double getReconnectionCost() {
        return reconnectionCost;
    }

    public void setReconnectionCost(double reconnectionCost) {
        this.reconnectionCost = reconnectionCost;
    }

    public List<String> getTicks() {
        return ticks;
    }

    public void setTicks(List<String> ticks) {
        this.ticks = ticks;
    }
}
