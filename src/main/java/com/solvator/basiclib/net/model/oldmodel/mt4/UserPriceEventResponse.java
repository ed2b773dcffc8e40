package com.solvator.basiclib.net.model.oldmodel.mt4;

public class UserPriceEventResponse {
    private int brokerId;
    private int mt4Account;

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
}
