package com.solvator.basiclib.net.model.oldmodel.mt4;

public class UserSignalEventResponse {
    private String action;
    private int brokerId;
    private int mt4Account;
    private String newSocketSignalResponse;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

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

    public String getNewSocketSignalResponse() {
        return newSocketSignalResponse;
    }

    public void setNewSocketSignalResponse(String newSocketSignalResponse) {
        this.newSocketSignalResponse = newSocketSignalResponse;
    }
}
