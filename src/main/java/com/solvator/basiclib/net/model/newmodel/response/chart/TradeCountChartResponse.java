/*
 * Wraps a list of daily traded amounts; the list is named items here, where the other chart
 * responses use charts. It is null until set.
 */
package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class TradeCountChartResponse {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Traded amount of one day; date is "yyyy-MM-dd".
     */
    public static class ItemsBean {
        /**
         * A double that defaults to 0.0; summing many of these can gather rounding error.
         */
        private double amount;
        private String date;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
