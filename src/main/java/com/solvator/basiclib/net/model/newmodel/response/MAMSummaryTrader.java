/*
 * Holds a trader's MAM summary: a revenue-sharing amount plus won and total product counts.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class MAMSummaryTrader {
    private double revenueSharing;
    private int winProductCount;
    /**
     * productCount has a getter but no setter, so only a direct field write moves it from zero.
     */
    private int productCount;

    public int getProductCount() {
        return productCount;
    }

    public double getRevenueSharing() {
        return revenueSharing;
    }

    public void setRevenueSharing(double revenueSharing) {
        this.revenueSharing = revenueSharing;
    }

    public int getWinProductCount() {
        return winProductCount;
    }

    public void setWinProductCount(int winProductCount) {
        this.winProductCount = winProductCount;
    }
}
