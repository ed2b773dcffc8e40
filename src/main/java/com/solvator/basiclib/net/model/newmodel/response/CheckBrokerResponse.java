/*
 * Wraps a list of broker entries, each holding a numeric id and a name, with plain accessors on
 * both levels.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class CheckBrokerResponse {

    /**
     * The list is stored by reference and is null until set, so an emptiness check must also test
     * for null.
     */
    private List<brokers> brokers;

    public List<brokers> getBrokers() {
        return brokers;
    }

    public void setBrokers(List<brokers> brokers) {
        this.brokers = brokers;
    }

    /**
     * The nested class name is lower-case and the same as the field brokers.
     */
    public static class brokers {

        private int BrokerId;
        private String Name;

        public int getBrokerId() {
            return BrokerId;
        }

        public String getName() {
            return Name;
        }

        public void setBrokerId(int brokerId) {
            BrokerId = brokerId;
        }

        public void setName(String name) {
            Name = name;
        }
    }
}
