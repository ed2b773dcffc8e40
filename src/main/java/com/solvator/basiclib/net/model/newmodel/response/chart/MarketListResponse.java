/*
 * Wraps one list of per-symbol rows, each holding lots, a long value, a short value and a profit;
 * the class only stores them.
 */
package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class MarketListResponse {
    private List<ChartsBean> charts;

    public List<ChartsBean> getCharts() {
        return charts;
    }

    public void setCharts(List<ChartsBean> charts) {
        this.charts = charts;
    }

    public static class ChartsBean {
        /**
         * The symbol is free text, and duplicates across rows are not checked.
         */
        private String symbol;
        private double lots;
        /**
         * Java reserves long and short as keywords, so these fields carry an X suffix, and the
         * accessors are getLongX and getShortX.
         */
        private double longX;
        private double shortX;
        /**
         * A double that defaults to 0.0, so a profit that was never set reads as zero.
         */
        private double profit;

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public double getLots() {
            return lots;
        }

        public void setLots(double lots) {
            this.lots = lots;
        }

        public double getLongX() {
            return longX;
        }

        public void setLongX(double longX) {
            this.longX = longX;
        }

        public double getShortX() {
            return shortX;
        }

        public void setShortX(double shortX) {
            this.shortX = shortX;
        }

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }
    }
}
