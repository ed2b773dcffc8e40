/*
 * Holds a property summary: a subscription string, net value, total profit and a nested MamBean
 * with product counts, profit and average ROI. Number fields read as zero when never set, while
 * subscribe and mam read as null.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class GetProperty {
    private String subscribe;
    private double netValue;
    private double totalProfit;
    private MamBean mam;

    public String getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(String subscribe) {
        this.subscribe = subscribe;
    }

    public double getNetValue() {
        return netValue;
    }

    public void setNetValue(double netValue) {
        this.netValue = netValue;
    }

    public double getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(double totalProfit) {
        this.totalProfit = totalProfit;
    }

    public MamBean getMam() {
        return mam;
    }

    public void setMam(MamBean mam) {
        this.mam = mam;
    }

    /**
     * MamBean has getters only, so its four fields change only through direct field writes and
     * stay zero otherwise. Nothing here keeps winProductCount at or below productCount.
     */
    public static class MamBean {
        private int winProductCount;
        private int productCount;

        public int getWinProductCount() {
            return winProductCount;
        }

        public int getProductCount() {
            return productCount;
        }

        private double profit;
        private double averageROI;

        public double getProfit() {
            return profit;
        }

        public double getAverageROI() {
            return averageROI;
        }
    }
}
