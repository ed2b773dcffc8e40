package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class BrokerSymbolsResponse {
    private List<String> items;
    private String mT4ServerName;

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public String getMT4ServerName() {
        return mT4ServerName;
    }

    public void setMT4ServerName(String mT4ServerName) {
        this.mT4ServerName = mT4ServerName;
    }
}
