/*
 * setList stores the list without copying and getList returns it as stored, so a caller's changes
 * to it show in this object. The list is null until set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * Daily figures of a MAM product (or of the account's products): one point per day, date in Unix
 * seconds.
 */
public class MamProductDaily {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Each point pairs its date with two separate doubles, revenue sharing and trade profit. No
     * total is computed here, so a caller adds them if it needs one.
     */
    public static class ListBean {
        private long date;
        private double revenueSharing;
        private double tradeProfit;

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public double getRevenueSharing() {
            return revenueSharing;
        }

        public void setRevenueSharing(double revenueSharing) {
            this.revenueSharing = revenueSharing;
        }

        public double getTradeProfit() {
            return tradeProfit;
        }

        public void setTradeProfit(double tradeProfit) {
            this.tradeProfit = tradeProfit;
        }
    }
}
