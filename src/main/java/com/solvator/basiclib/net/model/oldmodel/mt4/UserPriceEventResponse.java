package com.solvator.basiclib.net.model.oldmodel.mt4;

public class UserPriceEventResponse {
    private int brokerId;
    private int mt4Account;
    private double ask;
    private double bid;
    private long lutime;
    private String offersymb;

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    public int getMt4Account() {
        return mt4Account;
    }

    public void setMt4Account(int mt4Account) {
        this.mt4Account = mt4Account;
    }

    public double getAsk() {
        return ask;
    }

    public void setAsk(double ask) {
        this.ask = ask;
    }

    public double getBid() {
        return bid;
    }

    public void setBid(double bid) {
        this.bid = bid;
    }

    public long getLutime() {
        return lutime;
    }

    public void setLutime(long lutime) {
        this.lutime = lutime;
    }

    public String getOffersymb() {
        return offersymb;
    }

    public void setOffersymb(String offersymb) {
        this.offersymb = offersymb;
    }
}
