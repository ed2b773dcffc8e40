/*
 * Carries two configuration values, an integer broker ID and a deposit URL string; brokerID
 * defaults to zero and depositUrl to null.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class GetSamConfigModel {
    private int brokerID;
    private String depositUrl;

    public int getBrokerID() {
        return brokerID;
    }

    public void setBrokerID(int brokerID) {
        this.brokerID = brokerID;
    }

    public String getDepositUrl() {
        return depositUrl;
    }

    public void setDepositUrl(String depositUrl) {
        this.depositUrl = depositUrl;
    }
}
