/*
 * Pairs a symbol with time-stamped swap items, each holding a long-side and a short-side value.
 * Gson maps the JSON names long and short onto the fields longSwap and shortSwap, because long and
 * short are Java keywords and cannot be used as field names.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SwapHistoryResponse {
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

    public static class ItemBean {
        private String time;
        /**
         * The JSON key comes from the annotation, so the field can be renamed without changing it.
         * getLong, setLong, getShort and setShort expose the two values under the JSON names.
         */
        @SerializedName("long")
        private double longSwap;
        @SerializedName("short")
        private double shortSwap;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public double getLong() {
            return longSwap;
        }

        public void setLong(double longSwap) {
            this.longSwap = longSwap;
        }

        public double getShort() {
            return shortSwap;
        }

        public void setShort(double shortSwap) {
            this.shortSwap = shortSwap;
        }
    }
}
