package com.solvator.basiclib.net.model.oldmodel.mt4;

public class SignalEventResponse {
    private String newSocketSignalResponse;
    private String action;
    private int rcmd;
    private int brokerId;
    private int mt4Account;

    public String getNewSocketSignalResponse() {
        return newSocketSignalResponse;
    }

    public void setNewSocketSignalResponse(String newSocketSignalResponse) {
        this.newSocketSignalResponse = newSocketSignalResponse;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getRcmd() {
        return rcmd;
    }

    public void setRcmd(int rcmd) {
        this.rcmd = rcmd;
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
}
