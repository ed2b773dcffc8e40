package com.solvator.basiclib.net.model.newmodel.response;

public class GetBrokerInfoResponse {
    private String broker;

    public String getBroker() {
        return broker;
    }

    public void setBroker(String broker) {
        this.broker = broker;
    }
}
