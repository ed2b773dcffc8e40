/*
 * Wraps a list of per-day entries, each a money amount paired with a date string.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class DailyProfitResponse {

    /**
     * Dates stay as text, and entries keep the order they arrive in, with no sorting or merging of
     * repeated dates here.
     */
    public static class MoneyListBean {
        private double money;
        private String date;

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    private List<MoneyListBean> moneyList;

    public List<MoneyListBean> getMoneyList() {
        return moneyList;
    }

    public void setMoneyList(List<MoneyListBean> moneyList) {
        this.moneyList = moneyList;
    }
}
