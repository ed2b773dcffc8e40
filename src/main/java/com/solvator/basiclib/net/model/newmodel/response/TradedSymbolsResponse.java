/*
 * Pairs a symbol with its standardSymbol form as two strings held in get and set pairs.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class TradedSymbolsResponse {
    private String symbol;
    /**
     * No mapping from symbol happens here; the two values are set independently.
     */
    private String standardSymbol;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getStandardSymbol() {
        return standardSymbol;
    }

    public void setStandardSymbol(String standardSymbol) {
        this.standardSymbol = standardSymbol;
    }
}
