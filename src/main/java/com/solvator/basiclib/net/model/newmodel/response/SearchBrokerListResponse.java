/*
 * Holds a list of ListBean rows, each with a broker id and a name.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SearchBrokerListResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Has getters only, so nothing in the class assigns brokerId or name; they stay null unless
     * they are filled in directly.
     */
    public static class ListBean {
        private String brokerId;
        private String name;

        public String getBrokerId() {
            return brokerId;
        }

        public String getName() {
            return name;
        }
    }
}
