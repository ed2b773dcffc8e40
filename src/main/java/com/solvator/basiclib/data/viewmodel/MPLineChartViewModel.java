package com.solvator.basiclib.data.viewmodel;

/** One point of the profit line chart: cumulative profit, the day's profit, equity and the date label. */
public class MPLineChartViewModel {
    public double profit;
    public double dailyProfit;
    public double equity;
    public String time;

    public MPLineChartViewModel(double profit, double dailyProfit, double equity, String time) {
        this.profit = profit;
        this.dailyProfit = dailyProfit;
        this.equity = equity;
        this.time = time;
    }

    public double getProfit() {
        return profit;
    }

    public double getDailyProfit() {
        return dailyProfit;
    }

    public double getEquity() {
        return equity;
    }

    public String getTime() {
        return time;
    }
}
