/*
 * Price values for one symbol with getters only; with no setters, the fields stay null or 0 unless
 * they are filled reflectively.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class TradeOpenResponse {
    private String symbol;
    /**
     * Stored alongside the other four prices; no value in this class is computed from the others.
     */
    private double yClose;
    private double open;
    private double high;
    private double low;
    private double close;

    public String getSymbol() {
        return symbol;
    }

    public double getYClose() {
        return yClose;
    }

    public double getOpen() {
        return open;
    }

    public double getHigh() {
        return high;
    }

    public double getLow() {
        return low;
    }

    public double getClose() {
        return close;
    }
}
