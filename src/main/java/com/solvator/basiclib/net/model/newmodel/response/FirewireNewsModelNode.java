package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class FirewireNewsModelNode {
    private List<String> items;

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }
}
