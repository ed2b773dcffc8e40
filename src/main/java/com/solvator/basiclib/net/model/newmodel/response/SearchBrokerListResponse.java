package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SearchBrokerListResponse {
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
