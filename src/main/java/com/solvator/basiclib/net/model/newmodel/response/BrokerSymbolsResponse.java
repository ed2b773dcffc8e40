/*
 * Pairs a list of BrokerSymbol items with a server name string; both start null and are exposed
 * through plain accessors, the name through getMT4ServerName and setMT4ServerName.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.data.viewmodel.symbol.BrokerSymbol;

import java.util.List;

public class BrokerSymbolsResponse {
    private List<BrokerSymbol> items;
    private String mT4ServerName;

    public List<BrokerSymbol> getItems() {
        return items;
    }

    public void setItems(List<BrokerSymbol> items) {
        this.items = items;
    }

    public String getMT4ServerName() {
        return mT4ServerName;
    }

    public void setMT4ServerName(String mT4ServerName) {
        this.mT4ServerName = mT4ServerName;
    }
}
