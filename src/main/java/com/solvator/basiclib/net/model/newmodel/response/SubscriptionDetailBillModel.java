package com.solvator.basiclib.net.model.newmodel.response;

public class SubscriptionDetailBillModel {
    private boolean empty;
    private String map;

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }
}
