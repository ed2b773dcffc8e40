/*
 * Carries a trade action code together with the broker id and account string it concerns. The
 * constructor sets all three at once and setters can change them; unlike TradeSignalResponse it
 * names the account.
 */
package com.solvator.basiclib.net.model.oldmodel.mt4;

/**
 * Event: a trade action of another account, with that account.
 */
public class UserTradeSignalResponse {
    /**
     * Action code as received; this class gives it no meaning of its own.
     */
    private int action;
    private int brokerId;
    private String mt4Account;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    public String getMt4Account() {
        return mt4Account;
    }

    public void setMt4Account(String mt4Account) {
        this.mt4Account = mt4Account;
    }

    public UserTradeSignalResponse(int action, int brokerId, String mt4Account) {
        this.action = action;
        this.brokerId = brokerId;
        this.mt4Account = mt4Account;
    }
}
