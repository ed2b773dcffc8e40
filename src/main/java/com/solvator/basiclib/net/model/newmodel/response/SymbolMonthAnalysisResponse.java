/*
 * Pairs a subscribe string with a list of monthly rows per standard symbol. Each row holds an
 * order count, long and short deal closes, and total, long and short money closes. All fields have
 * plain getters and setters, and nothing is derived here.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SymbolMonthAnalysisResponse {
    /**
     * Kept as text with no check, so what it signals depends on how callers read the string.
     */
    private String subscribe;
    private List<SymbolMonthDataListBean> symbolMonthDataList;

    public String getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(String subscribe) {
        this.subscribe = subscribe;
    }

    public List<SymbolMonthDataListBean> getSymbolMonthDataList() {
        return symbolMonthDataList;
    }

    public void setSymbolMonthDataList(List<SymbolMonthDataListBean> symbolMonthDataList) {
        this.symbolMonthDataList = symbolMonthDataList;
    }

    public static class SymbolMonthDataListBean {
        private String standardSymbol;
        /**
         * The order count reads 0 when unset, so an empty month and a missing field look the same.
         */
        private int orders;
        /**
         * Deal closes are stored per side only. No total is kept, so a caller that needs one adds
         * the two values itself.
         */
        private double dealLongClose;
        private double dealShortClose;
        /**
         * moneyClose is stored as given beside the two side values and is not computed from them,
         * so, for example, sides of 50 and -20 need not yield 30 here.
         */
        private double moneyClose;
        private double moneyLongClose;
        private double moneyShortClose;

        public String getStandardSymbol() {
            return standardSymbol;
        }

        public void setStandardSymbol(String standardSymbol) {
            this.standardSymbol = standardSymbol;
        }

        public int getOrders() {
            return orders;
        }

        public void setOrders(int orders) {
            this.orders = orders;
        }

        public double getDealLongClose() {
            return dealLongClose;
        }

        public void setDealLongClose(double dealLongClose) {
            this.dealLongClose = dealLongClose;
        }

        public double getDealShortClose() {
            return dealShortClose;
        }

        public void setDealShortClose(double dealShortClose) {
            this.dealShortClose = dealShortClose;
        }

        public double getMoneyClose() {
            return moneyClose;
        }

        public void setMoneyClose(double moneyClose) {
            this.moneyClose = moneyClose;
        }

        public double getMoneyLongClose() {
            return moneyLongClose;
        }

        public void setMoneyLongClose(double moneyLongClose) {
            this.moneyLongClose = moneyLongClose;
        }

        public double getMoneyShortClose() {
            return moneyShortClose;
        }

        public void setMoneyShortClose(double moneyShortClose) {
            this.moneyShortClose = moneyShortClose;
        }
    }
}
