package com.solvator.basiclib.net.model.oldmodel;

public class MT4ResultEventResponse {
    private String offersymb;
    private int rcmd;
    private String action;

    public String getOffersymb() {
        return offersymb;
    }

    public void setOffersymb(String offersymb) {
        this.offersymb = offersymb;
    }

    public int getRcmd() {
        return rcmd;
    }

    public void setRcmd(int rcmd) {
        this.rcmd = rcmd;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
