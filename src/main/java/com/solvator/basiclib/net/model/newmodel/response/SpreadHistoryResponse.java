/*
 * Pairs a symbol with a list of time-stamped spread items, each with an average, a maximum and a
 * minimum, all through plain accessors. Values are stored as given, so nothing checks that min is
 * at most average and average at most max, and nothing orders the items by time.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SpreadHistoryResponse {
    private String symbol;
    private List<ItemBean> items;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public List<ItemBean> getItems() {
        return items;
    }

    public void setItems(List<ItemBean> items) {
        this.items = items;
    }

    /**
     * One time bucket. The time is kept as raw text, and the three doubles default to 0.0 when
     * unset, so a missing value looks the same as a zero spread.
     */
    public static class ItemBean {
        private String time;
        private double average;
        private double max;
        private double min;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public double getAverage() {
            return average;
        }

        public void setAverage(double average) {
            this.average = average;
        }

        public double getMax() {
            return max;
        }

        public void setMax(double max) {
            this.max = max;
        }

        public double getMin() {
            return min;
        }

        public void setMin(double min) {
            this.min = min;
        }
    }
}
