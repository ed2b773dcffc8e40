package com.solvator.basiclib.net.model.newmodel.response;

public class DailyProfitResponse {

    public static class MoneyListBean {
    }
}
