/*
 * Wraps a list of symbol and total pairs and has no logic of its own.
 */
package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class MarketLotsResponse {
    private List<ChartsBean> charts;

    public List<ChartsBean> getCharts() {
        return charts;
    }

    public void setCharts(List<ChartsBean> charts) {
        this.charts = charts;
    }

    public static class ChartsBean {
        private String symbol;
        /**
         * A double that defaults to 0.0; duplicate symbols across rows are not merged, so summing
         * per symbol is left to the caller.
         */
        private double total;

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }
    }
}
