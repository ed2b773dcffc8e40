package com.solvator.basiclib.net.model.oldmodel.mt4;

/**
 * Event: a trade action of the own account arrived on the signal socket.
 */
public class TradeSignalResponse {
    private int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public TradeSignalResponse(int action) {
        this.action = action;
    }
}
