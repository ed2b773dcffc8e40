/*
 * Holds a trade id, TP and SL as doubles, and a double price and volume for updating an order.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class TradeOrderUpdateRequest {
    private int tradeID;
    /**
     * TP and SL are upper-case fields read through getTP and getSL. Under JavaBeans rules, a name
     * whose first two letters are capitals keeps its case, so the properties are TP and SL.
     */
    private double TP;
    private double SL;
    private double price;
    private double volume;

    public int getTradeID() {
        return tradeID;
    }

    public void setTradeID(int tradeID) {
        this.tradeID = tradeID;
    }

    public double getTP() {
        return TP;
    }

    public void setTP(double TP) {
        this.TP = TP;
    }

    public double getSL() {
        return SL;
    }

    public void setSL(double SL) {
        this.SL = SL;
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
