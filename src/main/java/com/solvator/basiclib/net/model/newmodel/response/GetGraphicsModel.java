package com.solvator.basiclib.net.model.newmodel.response;

public class GetGraphicsModel {
    private DaysBean days;

    public DaysBean getDays() {
        return days;
    }

    public void setDays(DaysBean days) {
        this.days = days;
    }

    public static class DaysBean {
        private double totalProfit;
        private double profit;
        private double equity;
        private String dateStringToMMdd;

        public double getTotalProfit() {
            return totalProfit;
        }

        public void setTotalProfit(double totalProfit) {
            this.totalProfit = totalProfit;
        }

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }

        public double getEquity() {
            return equity;
        }

        public void setEquity(double equity) {
            this.equity = equity;
        }

        public String getDateStringToMMdd() {
            return dateStringToMMdd;
        }

        public void setDateStringToMMdd(String dateStringToMMdd) {
            this.dateStringToMMdd = dateStringToMMdd;
        }
    }
}
