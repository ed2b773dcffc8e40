/*
 * Wraps a list of per-date account points, each holding balance, equity, profit, deposit and
 * withdraw amounts plus a connection flag; nothing here orders, sums or checks the points.
 */
package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class BalanceEquityResponse {
    private List<ChartsBean> charts;

    public List<ChartsBean> getCharts() {
        return charts;
    }

    public void setCharts(List<ChartsBean> charts) {
        this.charts = charts;
    }

    /**
     * One point in the series; its amounts are doubles, so comparing them for equality needs a
     * tolerance.
     */
    public static class ChartsBean {
        /**
         * The date is kept as text, so sorting or plotting by time needs a parse first.
         */
        private String date;
        private double balance;
        private double equity;
        private double profit;
        private double deposit;
        private double withdraw;
        /**
         * The field is named isConnect but the setter is setConnect; the default false reads the
         * same as an explicit false.
         */
        private boolean isConnect;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getEquity() {
            return equity;
        }

        public void setEquity(double equity) {
            this.equity = equity;
        }

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }

        public double getDeposit() {
            return deposit;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }

        public double getWithdraw() {
            return withdraw;
        }

        public void setWithdraw(double withdraw) {
            this.withdraw = withdraw;
        }

        public boolean isConnect() {
            return isConnect;
        }

        public void setConnect(boolean isConnect) {
            this.isConnect = isConnect;
        }
    }
}
