/*
 * Holds a name and a list of ListBean rows, each with its own name and brokerId as text.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SearchGroupResponse {
    private List<ListBean> list;
    private String name;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Has the same two fields as SearchBrokerListResponse.ListBean, but it is a separate type with
     * setters, so rows from one cannot go into the other's list.
     */
    public static class ListBean {
        private String name;
        private String brokerId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBrokerId() {
            return brokerId;
        }

        public void setBrokerId(String brokerId) {
            this.brokerId = brokerId;
        }
    }
}
