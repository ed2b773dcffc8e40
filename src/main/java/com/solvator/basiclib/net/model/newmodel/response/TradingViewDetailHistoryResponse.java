package com.solvator.basiclib.net.model.newmodel.response;

public class TradingViewDetailHistoryResponse {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
