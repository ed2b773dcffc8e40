/*
 * Mutable request with a broker id, an account string and a list of symbol strings, read and
 * written through plain accessors.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import java.util.List;

public class BrokerTypeRequest {
    private int brokerID;
    private String account;
    /**
     * setSymbols stores the caller's list itself, so later changes to that list are seen through
     * this request.
     */
    private List<String> symbols;

    public int getBrokerID() {
        return brokerID;
    }

    public void setBrokerID(int brokerID) {
        this.brokerID = brokerID;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public List<String> getSymbols() {
        return symbols;
    }

    public void setSymbols(List<String> symbols) {
        this.symbols = symbols;
    }
}
