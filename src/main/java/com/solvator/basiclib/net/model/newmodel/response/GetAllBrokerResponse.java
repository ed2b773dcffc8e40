package com.solvator.basiclib.net.model.newmodel.response;

public class GetAllBrokerResponse {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
    }
}
