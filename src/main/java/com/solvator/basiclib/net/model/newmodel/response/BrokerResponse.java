/*
 * Wraps a list of BrokerModel entries; getBrokers returns the stored list, which stays null until
 * setBrokers is called.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class BrokerResponse {

    private List<BrokerModel> brokers;

    public List<BrokerModel> getBrokers() {
        return brokers;
    }

    public void setBrokers(List<BrokerModel> brokers) {
        this.brokers = brokers;
    }
}
