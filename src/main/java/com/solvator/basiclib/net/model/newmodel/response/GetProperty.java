package com.solvator.basiclib.net.model.newmodel.response;

public class GetProperty {
    private double netValue;
    private double totalProfit;
    private String mam;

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

    public String getMam() {
        return mam;
    }

    public void setMam(String mam) {
        this.mam = mam;
    }
}
