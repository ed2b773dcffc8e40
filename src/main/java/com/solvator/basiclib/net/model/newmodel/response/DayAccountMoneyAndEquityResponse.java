package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class DayAccountMoneyAndEquityResponse {
    private List<MoneyListBean> moneyList;
    private String subscribe;

    public List<MoneyListBean> getMoneyList() {
        return moneyList;
    }

    public void setMoneyList(List<MoneyListBean> moneyList) {
        this.moneyList = moneyList;
    }

    public String getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(String subscribe) {
        this.subscribe = subscribe;
    }

    public static class MoneyListBean {
    }
}
