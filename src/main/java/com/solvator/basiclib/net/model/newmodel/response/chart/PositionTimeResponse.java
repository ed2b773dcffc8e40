/*
 * Combines one summary of positions (average, profit, loss) with a list of points that pair a
 * duration with a profit. The summary and the list are separate fields, and nothing here derives
 * one from the other.
 */
package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class PositionTimeResponse {
    /**
     * Null until set, so callers must check it before reading the average.
     */
    private PositionBean position;
    private List<ChartsBean> charts;

    public PositionBean getPosition() {
        return position;
    }

    public void setPosition(PositionBean position) {
        this.position = position;
    }

    public List<ChartsBean> getCharts() {
        return charts;
    }

    public void setCharts(List<ChartsBean> charts) {
        this.charts = charts;
    }

    public static class PositionBean {
        private double average;
        private double profit;
        /**
         * loss is its own field, so its sign is whatever was stored.
         */
        private double loss;

        public double getAverage() {
            return average;
        }

        public void setAverage(double average) {
            this.average = average;
        }

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }

        public double getLoss() {
            return loss;
        }

        public void setLoss(double loss) {
            this.loss = loss;
        }
    }

    public static class ChartsBean {
        /**
         * A double whose unit this class does not fix.
         */
        private double duration;
        private double profit;

        public double getDuration() {
            return duration;
        }

        public void setDuration(double duration) {
            this.duration = duration;
        }

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }
    }
}
