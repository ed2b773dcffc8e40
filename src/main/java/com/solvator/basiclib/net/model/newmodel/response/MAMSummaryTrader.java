package com.solvator.basiclib.net.model.newmodel.response;

public class MAMSummaryTrader {
    private String revenueSharing;
    private int winProductCount;

    public String getRevenueSharing() {
        return revenueSharing;
    }

    public void setRevenueSharing(String revenueSharing) {
        this.revenueSharing = revenueSharing;
    }

    public int getWinProductCount() {
        return winProductCount;
    }

    public void setWinProductCount(int winProductCount) {
        this.winProductCount = winProductCount;
    }
}
