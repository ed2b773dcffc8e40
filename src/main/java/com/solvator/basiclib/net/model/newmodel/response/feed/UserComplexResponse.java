package com.solvator.basiclib.net.model.newmodel.response.feed;

public class UserComplexResponse {
    private String items;

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }
}
