/*
 * Describes closed-trade history for one symbol: totals such as lots, moneyClose, moneyCF and
 * profitCF, the symbol under two names, and two time series. Each series is a list of time-value
 * pairs in its own nested class. The two nested classes have the same shape but are separate
 * types, so one list cannot be assigned to the other. Nothing here computes totals from the lists,
 * so the totals and the lists can disagree when they are set separately.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SocialAccHistoryTradeModel {
    private String baseinfo;
    private double profitCF;
    /**
     * moneyClose matches moneyCloseList by name only; the class keeps no link between them.
     */
    private double moneyClose;
    private double lots;
    private String dealClose;
    private String dealCloseCF;
    /**
     * symbol and brokerSymbol are both stored, and neither is derived from the other.
     */
    private String symbol;
    private String brokerSymbol;
    private double moneyCF;
    /**
     * Both lists stay null until set, so check them before iterating.
     */
    private List<MoneyCloseCFListBean> moneyCloseCFList;
    private List<MoneyCloseListBean> moneyCloseList;

    public String getBaseinfo() {
        return baseinfo;
    }

    public void setBaseinfo(String baseinfo) {
        this.baseinfo = baseinfo;
    }

    public double getProfitCF() {
        return profitCF;
    }

    public void setProfitCF(double profitCF) {
        this.profitCF = profitCF;
    }

    public double getMoneyClose() {
        return moneyClose;
    }

    public void setMoneyClose(double moneyClose) {
        this.moneyClose = moneyClose;
    }

    public double getLots() {
        return lots;
    }

    public void setLots(double lots) {
        this.lots = lots;
    }

    public String getDealClose() {
        return dealClose;
    }

    public void setDealClose(String dealClose) {
        this.dealClose = dealClose;
    }

    public String getDealCloseCF() {
        return dealCloseCF;
    }

    public void setDealCloseCF(String dealCloseCF) {
        this.dealCloseCF = dealCloseCF;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getBrokerSymbol() {
        return brokerSymbol;
    }

    public void setBrokerSymbol(String brokerSymbol) {
        this.brokerSymbol = brokerSymbol;
    }

    public double getMoneyCF() {
        return moneyCF;
    }

    public void setMoneyCF(double moneyCF) {
        this.moneyCF = moneyCF;
    }

    public List<MoneyCloseCFListBean> getMoneyCloseCFList() {
        return moneyCloseCFList;
    }

    public void setMoneyCloseCFList(List<MoneyCloseCFListBean> moneyCloseCFList) {
        this.moneyCloseCFList = moneyCloseCFList;
    }

    public List<MoneyCloseListBean> getMoneyCloseList() {
        return moneyCloseList;
    }

    public void setMoneyCloseList(List<MoneyCloseListBean> moneyCloseList) {
        this.moneyCloseList = moneyCloseList;
    }

    public static class MoneyCloseCFListBean {
        /**
         * time and value are both strings, so a chart or a sum must parse value first; for
         * example, Double.parseDouble("12.5") gives 12.5.
         */
        private String time;
        private String value;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class MoneyCloseListBean {
        private String time;
        private String value;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
