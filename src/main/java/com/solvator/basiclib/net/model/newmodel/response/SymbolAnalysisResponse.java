/*
 * Holds a last-update time, a sort key and a list of per-symbol rows, each with money, standard
 * lots, long and short close lots and an order count. Both the outer object and each row carry a
 * sortWith string, and nothing here links the two or sorts the list. The rows stay in whatever
 * order the list holds.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SymbolAnalysisResponse {
    /**
     * Kept as text, with no parsing or time zone handling in this class.
     */
    private String lastUpdateTime;
    private List<SymbolListBean> symbolList;
    private String sortWith;

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public List<SymbolListBean> getSymbolList() {
        return symbolList;
    }

    public void setSymbolList(List<SymbolListBean> symbolList) {
        this.symbolList = symbolList;
    }

    public String getSortWith() {
        return sortWith;
    }

    public void setSortWith(String sortWith) {
        this.sortWith = sortWith;
    }

    /**
     * One symbol's figures. standardLots is stored as given and is not computed from the long and
     * short close values, so, for example, 1.2 and 0.8 are not summed to 2.0 here.
     */
    public static class SymbolListBean {
        private String sortWith;
        private String standardSymbol;
        private double money;
        private double standardLots;
        private double standardLotsLongClose;
        private double standardLotsShortClose;
        /**
         * The order count is an int and reads 0 when missing.
         */
        private int orders;

        public String getSortWith() {
            return sortWith;
        }

        public void setSortWith(String sortWith) {
            this.sortWith = sortWith;
        }

        public String getStandardSymbol() {
            return standardSymbol;
        }

        public void setStandardSymbol(String standardSymbol) {
            this.standardSymbol = standardSymbol;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getStandardLots() {
            return standardLots;
        }

        public void setStandardLots(double standardLots) {
            this.standardLots = standardLots;
        }

        public double getStandardLotsLongClose() {
            return standardLotsLongClose;
        }

        public void setStandardLotsLongClose(double standardLotsLongClose) {
            this.standardLotsLongClose = standardLotsLongClose;
        }

        public double getStandardLotsShortClose() {
            return standardLotsShortClose;
        }

        public void setStandardLotsShortClose(double standardLotsShortClose) {
            this.standardLotsShortClose = standardLotsShortClose;
        }

        public int getOrders() {
            return orders;
        }

        public void setOrders(int orders) {
            this.orders = orders;
        }
    }
}
