/*
 * Carries a last-update time string and two per-day series: balance and equity readings, and
 * deposit and withdrawal amounts. Each series is a list of small nested beans that carry their own
 * date strings.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class DayAccountBalanceAndEquityResponse {
    /**
     * Kept as an unparsed string.
     */
    private String lastUpdateTime;
    /**
     * The two lists are independent; nothing aligns their lengths or dates, so code pairing a
     * balance day with a deposit day must match on the date strings.
     */
    private List<BalanceAndEquityListBean> balanceAndEquityList;
    private List<DepositAndWithdrawListBean> depositAndWithdrawList;

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Deposit and withdrawal are separate doubles for the same date, so a day with both keeps both
     * amounts rather than a net figure.
     */
    public static class DepositAndWithdrawListBean {
        private double withdraw;
        private double deposit;
        private String date;

        public double getWithdraw() {
            return withdraw;
        }

        public void setWithdraw(double withdraw) {
            this.withdraw = withdraw;
        }

        public double getDeposit() {
            return deposit;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    public List<BalanceAndEquityListBean> getBalanceAndEquityList() {
        return balanceAndEquityList;
    }

    public void setBalanceAndEquityList(List<BalanceAndEquityListBean> balanceAndEquityList) {
        this.balanceAndEquityList = balanceAndEquityList;
    }

    public List<DepositAndWithdrawListBean> getDepositAndWithdrawList() {
        return depositAndWithdrawList;
    }

    public void setDepositAndWithdrawList(List<DepositAndWithdrawListBean> depositAndWithdrawList) {
        this.depositAndWithdrawList = depositAndWithdrawList;
    }

    /**
     * One day's balance and equity as doubles; equity is stored as received and is not derived
     * from balance here.
     */
    public static class BalanceAndEquityListBean {
        private String date;
        private double balance;
        private double equity;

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
    }
}
