/*
 * Plain holder for a trade result event: six text and number fields plus an int code, each with a
 * get/set pair, and no parsing or checks.
 */
package com.solvator.basiclib.net.model.oldmodel;

public class MT4ResultEventResponse {
    private String offersymb;
    private int rcmd;
    private double open_price;
    /**
     * The signal response is kept here as raw text, whereas SignalEventResponse holds a
     * NewSocketSignalResponse object under the same name.
     */
    private String newSocketSignalResponse;
    private String action;
    private String tickets;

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

    public double getOpen_price() {
        return open_price;
    }

    public void setOpen_price(double open_price) {
        this.open_price = open_price;
    }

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

    public String getTickets() {
        return tickets;
    }

    public void setTickets(String tickets) {
        this.tickets = tickets;
    }

    /**
     * This is an ordinary field even though it is declared after the other accessors; it reads 0
     * until setCode is called.
     */
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
