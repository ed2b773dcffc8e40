/*
 * Carries one price update for a single account. The broker id and the account string identify the
 * account, ask and bid arrive as strings, and offersymb and lutime are kept as received. It is a
 * plain mutable bean with a no-argument constructor and setters, so it can be filled one field at
 * a time.
 */
package com.solvator.basiclib.net.model.oldmodel.mt4;

public class UserPriceEventResponse {
    private int brokerId;
    private String mt4Account;
    private String ask;
    private String bid;
    /**
     * Boxed, so it stays null until it is set.
     */
    private Double lutime;
    private String offersymb;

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

    public String getAsk() {
        return ask;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public Double getLutime() {
        return lutime;
    }

    public void setLutime(Double lutime) {
        this.lutime = lutime;
    }

    public String getOffersymb() {
        return offersymb;
    }

    public void setOffersymb(String offersymb) {
        this.offersymb = offersymb;
    }
}
