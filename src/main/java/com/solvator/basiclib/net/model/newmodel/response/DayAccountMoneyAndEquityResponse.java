package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class DayAccountMoneyAndEquityResponse {
    private List<MoneyListBean> moneyList;

    public List<MoneyListBean> getMoneyList() {
        return moneyList;
    }

    public void setMoneyList(List<MoneyListBean> moneyList) {
        this.moneyList = moneyList;
    }

    public static class MoneyListBean {
    }
}
