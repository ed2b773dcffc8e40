/*
 * Holds a trade id, tp and sl strings, and a double price and volume for closing an order.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class TradeOrderCloseRequest {
    private int tradeID;
    /**
     * tp and sl are Strings here, while TradeOrderUpdateRequest holds TP and SL as doubles.
     */
    private String tp;
    private String sl;
    private double price;
    /**
     * volume is a double and is not checked here.
     */
    private double volume;

    public int getTradeID() {
        return tradeID;
    }

    public void setTradeID(int tradeID) {
        this.tradeID = tradeID;
    }

    public String getTp() {
        return tp;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public String getSl() {
        return sl;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }
}
