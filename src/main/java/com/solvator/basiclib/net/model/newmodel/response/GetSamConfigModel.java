package com.solvator.basiclib.net.model.newmodel.response;

public class GetSamConfigModel {
    private int brokerID;
    private double depositUrl;

    public int getBrokerID() {
        return brokerID;
    }

    public void setBrokerID(int brokerID) {
        this.brokerID = brokerID;
    }

    public double getDepositUrl() {
        return depositUrl;
    }

    public void setDepositUrl(double depositUrl) {
        this.depositUrl = depositUrl;
    }
}
