/*
 * Wraps a list of broker entries, each pairing a numeric id with a name. The list stays null until
 * set, and the getter returns the stored list object rather than a copy.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * Every broker a trader can be listed under.
 */
public class GetAllBrokerResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Primitive int, so an entry whose id was never set reads as 0 rather than null.
         */
        private int brokerId;
        private String name;

        public int getBrokerId() {
            return brokerId;
        }

        public void setBrokerId(int brokerId) {
            this.brokerId = brokerId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
