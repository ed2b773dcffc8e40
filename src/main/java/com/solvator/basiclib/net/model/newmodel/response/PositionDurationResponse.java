package com.solvator.basiclib.net.model.newmodel.response;

public class PositionDurationResponse {
    private String timePossessionAverage;
    private double timePositionProfitAverage;
    private double timePositionLossAverage;

    public String getTimePossessionAverage() {
        return timePossessionAverage;
    }

    public void setTimePossessionAverage(String timePossessionAverage) {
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
