/*
 * Holds a follower's profit split into self and follow parts, once as top-level totals and once
 * per date in charts. No method computes one value from another, so the totals and the chart agree
 * only as far as whatever sets them keeps them in agreement.
 */
package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class FollowerSubscribeResponse {
    /**
     * These two totals are separate from the same-named fields inside each ChartsBean.
     */
    private double selfProfit;
    private double followProfit;
    private List<ChartsBean> charts;

    public double getSelfProfit() {
        return selfProfit;
    }

    public void setSelfProfit(double selfProfit) {
        this.selfProfit = selfProfit;
    }

    public double getFollowProfit() {
        return followProfit;
    }

    public void setFollowProfit(double followProfit) {
        this.followProfit = followProfit;
    }

    public List<ChartsBean> getCharts() {
        return charts;
    }

    public void setCharts(List<ChartsBean> charts) {
        this.charts = charts;
    }

    public static class ChartsBean {
        private String date;
        /**
         * totalProfit is stored, not computed; for example, selfProfit 3.0 and followProfit 2.0 do
         * not make it read 5.0 unless it is set to 5.0.
         */
        private double totalProfit;
        private double selfProfit;
        private double followProfit;
        /**
         * The day-prefixed fields sit beside selfProfit and followProfit in the same entry, so
         * code must pick the pair it means.
         */
        private double daySelfProfit;
        private double dayFollowProfit;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getTotalProfit() {
            return totalProfit;
        }

        public void setTotalProfit(double totalProfit) {
            this.totalProfit = totalProfit;
        }

        public double getSelfProfit() {
            return selfProfit;
        }

        public void setSelfProfit(double selfProfit) {
            this.selfProfit = selfProfit;
        }

        public double getFollowProfit() {
            return followProfit;
        }

        public void setFollowProfit(double followProfit) {
            this.followProfit = followProfit;
        }

        public double getDaySelfProfit() {
            return daySelfProfit;
        }

        public void setDaySelfProfit(double daySelfProfit) {
            this.daySelfProfit = daySelfProfit;
        }

        public double getDayFollowProfit() {
            return dayFollowProfit;
        }

        public void setDayFollowProfit(double dayFollowProfit) {
            this.dayFollowProfit = dayFollowProfit;
        }
    }
}
