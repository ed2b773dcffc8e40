package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * Holds three averages of time in position (overall, for profit and for loss) plus a list of
 * per-position entries, each with profit, standard lots, pips and duration. The averages are
 * stored as given and are not computed from the list, so the two can disagree if set separately.
 * The list accessors sit after the nested class but work like the others.
 */
public class PositionDurationResponse {
    private double timePossessionAverage;
    private double timePositionProfitAverage;
    private double timePositionLossAverage;
    /**
     * Stays null until set; an empty list alongside nonzero averages is possible, since nothing
     * links them.
     */
    private List<ListBean> list;

    public double getTimePossessionAverage() {
        return timePossessionAverage;
    }

    public void setTimePossessionAverage(double timePossessionAverage) {
        this.timePossessionAverage = timePossessionAverage;
    }

    public double getTimePositionProfitAverage() {
        return timePositionProfitAverage;
    }

    public void setTimePositionProfitAverage(double timePositionProfitAverage) {
        this.timePositionProfitAverage = timePositionProfitAverage;
    }

    public double getTimePositionLossAverage() {
        return timePositionLossAverage;
    }

    public void setTimePositionLossAverage(double timePositionLossAverage) {
        this.timePositionLossAverage = timePositionLossAverage;
    }

    public static class ListBean {
        private double profit;
        private double standardLots;
        /**
         * Pips is a double separate from profit; neither is derived from the other here.
         */
        private double pips;
        private double positionDuration;

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }

        public double getStandardLots() {
            return standardLots;
        }

        public void setStandardLots(double standardLots) {
            this.standardLots = standardLots;
        }

        public double getPips() {
            return pips;
        }

        public void setPips(double pips) {
            this.pips = pips;
        }

        public double getPositionDuration() {
            return positionDuration;
        }

        public void setPositionDuration(double positionDuration) {
            this.positionDuration = positionDuration;
        }
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }
}
