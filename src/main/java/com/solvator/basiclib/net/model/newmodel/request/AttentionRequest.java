/*
 * Mutable request bean with a broker id, an account, a symbols string, a target user id and an
 * action code, exposed through plain getters and setters with no validation.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class AttentionRequest {
    private int brokerID;
    /**
     * The account is an int here while toUserId below is a String, so callers convert each to the
     * right type before setting it.
     */
    private int account;
    private String symbols;
    private String toUserId;
    private int action;

    public int getBrokerID() {
        return brokerID;
    }

    public void setBrokerID(int brokerID) {
        this.brokerID = brokerID;
    }

    public int getAccount() {
        return account;
    }

    public void setAccount(int account) {
        this.account = account;
    }

    public String getSymbols() {
        return symbols;
    }

    public void setSymbols(String symbols) {
        this.symbols = symbols;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
