package com.solvator.basiclib.net.model.newmodel.response;

public class SymbolMonthAnalysisResponse {
    private String subscribe;

    public String getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(String subscribe) {
        this.subscribe = subscribe;
    }
}
