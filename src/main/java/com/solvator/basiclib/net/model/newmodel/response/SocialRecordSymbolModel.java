/*
 * Pairs a symbol with a broker symbol; both are Strings left null until their setters run.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class SocialRecordSymbolModel {
    /**
     * The same pair as symbol and brokerSymbol in SocialOrderDetailsModel.
     */
    private String symbol;
    private String brokerSymbol;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getBrokerSymbol() {
        return brokerSymbol;
    }

    public void setBrokerSymbol(String brokerSymbol) {
        this.brokerSymbol = brokerSymbol;
    }
}
