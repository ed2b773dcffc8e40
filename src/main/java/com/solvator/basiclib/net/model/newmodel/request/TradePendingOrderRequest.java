/*
 * Holds an int cmd, a symbol, and double volume, sl, tp and price for placing a pending order.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class TradePendingOrderRequest {
    /**
     * cmd is an int code whose values are not defined here; it is 0 when unset.
     */
    private int cmd;
    private String symbol;
    private double volume;
    /**
     * sl and tp are doubles here, unlike the String tp and sl of TradeOrderCloseRequest and
     * TradeSingleOrderIdRequest, and 0.0 is their unset value.
     */
    private double sl;
    private double tp;
    private double price;

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public double getSl() {
        return sl;
    }

    public void setSl(double sl) {
        this.sl = sl;
    }

    public double getTp() {
        return tp;
    }

    public void setTp(double tp) {
        this.tp = tp;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
