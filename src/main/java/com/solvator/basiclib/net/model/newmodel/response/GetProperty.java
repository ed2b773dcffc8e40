package com.solvator.basiclib.net.model.newmodel.response;

public class GetProperty {
    private String subscribe;
    private double netValue;
    private double totalProfit;
    private String mam;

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

    public String getMam() {
        return mam;
    }

    public void setMam(String mam) {
        this.mam = mam;
    }
}
