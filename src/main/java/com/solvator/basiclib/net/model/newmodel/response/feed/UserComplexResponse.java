package com.solvator.basiclib.net.model.newmodel.response.feed;

public class UserComplexResponse {
    private String forEach;
    private String items;

    public String getForEach() {
        return forEach;
    }

    public void setForEach(String forEach) {
        this.forEach = forEach;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }
}
