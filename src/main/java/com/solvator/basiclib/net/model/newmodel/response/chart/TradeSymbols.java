/*
 * Wraps one list of symbol strings with a getter and a setter; the list is null until set.
 */
package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

/**
 * The symbols an account has traded.
 */
public class TradeSymbols {
    private List<String> symbols;

    public List<String> getSymbols() {
        return symbols;
    }

    public void setSymbols(List<String> symbols) {
        this.symbols = symbols;
    }
}
