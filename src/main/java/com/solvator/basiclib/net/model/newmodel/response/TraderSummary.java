/*
 * Two summary values, a double trade profit and a text revenue share, held in get and set pairs.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class TraderSummary {
    private double tradeProfit;
    /**
     * Revenue share is text while profit is a double; nothing converts between them.
     */
    private String revenueSharing;

    public double getTradeProfit() {
        return tradeProfit;
    }

    public void setTradeProfit(double tradeProfit) {
        this.tradeProfit = tradeProfit;
    }

    public String getRevenueSharing() {
        return revenueSharing;
    }

    public void setRevenueSharing(String revenueSharing) {
        this.revenueSharing = revenueSharing;
    }
}
