package com.solvator.basiclib.data.viewmodel;

public class MPLineChartViewModel {
    private double dailyProfit;
    /** the day's label, as the date given to the constructor */
    private String time;
    private double profit;
    private double totalProfit;
    private double equity;
    private String date;

    public double getDailyProfit() {
        return dailyProfit;
    }

    public void setDailyProfit(double dailyProfit) {
        this.dailyProfit = dailyProfit;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public double getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(double totalProfit) {
        this.totalProfit = totalProfit;
    }

    public double getEquity() {
        return equity;
    }

    public void setEquity(double equity) {
        this.equity = equity;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
        this.time = date;
        this.dailyProfit = profit;
    }

    public MPLineChartViewModel(double totalProfit, double profit, double equity, String date) {
        this.totalProfit = totalProfit;
        this.profit = profit;
        this.equity = equity;
        this.date = date;
        this.time = date;
        this.dailyProfit = profit;
    }
}
