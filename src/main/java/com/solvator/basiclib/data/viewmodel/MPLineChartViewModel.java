package com.solvator.basiclib.data.viewmodel;

public class MPLineChartViewModel {
    private double dailyProfit;
    private long time;

    public double getDailyProfit() {
        return dailyProfit;
    }

    public void setDailyProfit(double dailyProfit) {
        this.dailyProfit = dailyProfit;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
