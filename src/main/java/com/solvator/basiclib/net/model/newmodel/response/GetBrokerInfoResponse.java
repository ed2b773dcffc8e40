/*
 * Wraps a single BrokerBean. The bean's name and deposit URL have getters but no setters, so code
 * outside the bean can only read them.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class GetBrokerInfoResponse {
    private BrokerBean broker;

    public BrokerBean getBroker() {
        return broker;
    }

    public void setBroker(BrokerBean broker) {
        this.broker = broker;
    }

    /** the broker's name and the page where its accounts are funded */
    public static class BrokerBean {
        private String name;
        private String depositURL;

        public String getName() {
            return name;
        }

        public String getDepositURL() {
            return depositURL;
        }
    }
}
