package com.solvator.basiclib.net.model.newmodel.response;

public class PositionDurationResponse {
    private double timePossessionAverage;
    private double timePositionProfitAverage;
    private double timePositionLossAverage;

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
    }
}
