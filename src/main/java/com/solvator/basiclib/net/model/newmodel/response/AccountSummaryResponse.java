/*
 * Holds an account's money figures in a response: an IdentityBean with the account string, an
 * AssetBean, a timezone int and seven doubles at the top level. Those seven doubles share their
 * names with AssetBean's fields, which add credit; the two sets are stored independently, so
 * nothing here keeps them equal and a reader must pick one source. Every number starts at 0 and
 * both nested beans start null until set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class AccountSummaryResponse {
    /**
     * identity and asset stay null when never set, so callers dereference them only after a null
     * check.
     */
    private IdentityBean identity;
    private AssetBean asset;
    /**
     * timezone is a bare int with no unit fixed here; it starts at 0, the same value an unset
     * field gives.
     */
    private int timezone;
    private double marginFree;
    private double margin;
    private double balance;
    private double grossProfit;
    private double equity;
    private double profit;
    /**
     * volume is a double, so fractional volumes keep their fraction.
     */
    private double volume;

    public IdentityBean getIdentity() {
        return identity;
    }

    public void setIdentity(IdentityBean identity) {
        this.identity = identity;
    }

    public AssetBean getAsset() {
        return asset;
    }

    public void setAsset(AssetBean asset) {
        this.asset = asset;
    }

    public int getTimezone() {
        return timezone;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    public double getMarginFree() {
        return marginFree;
    }

    public void setMarginFree(double marginFree) {
        this.marginFree = marginFree;
    }

    public double getMargin() {
        return margin;
    }

    public void setMargin(double margin) {
        this.margin = margin;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getGrossProfit() {
        return grossProfit;
    }

    public void setGrossProfit(double grossProfit) {
        this.grossProfit = grossProfit;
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

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    /**
     * AssetBean repeats the top-level figures and adds credit; as a static nested class it has no
     * link back to an outer object.
     */
    public static class AssetBean {
        private double marginFree;
        private double margin;
        private double balance;
        private double grossProfit;
        private double equity;
        private double profit;
        private double volume;
        /**
         * credit exists only here, so code that reads only the top-level figures never sees it.
         */
        private double credit;

        public double getMarginFree() {
            return marginFree;
        }

        public void setMarginFree(double marginFree) {
            this.marginFree = marginFree;
        }

        public double getMargin() {
            return margin;
        }

        public void setMargin(double margin) {
            this.margin = margin;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getGrossProfit() {
            return grossProfit;
        }

        public void setGrossProfit(double grossProfit) {
            this.grossProfit = grossProfit;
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

        public double getVolume() {
            return volume;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }

        public double getCredit() {
            return credit;
        }

        public void setCredit(double credit) {
            this.credit = credit;
        }
    }

    /**
     * IdentityBean keeps the account as a String, so an account number is carried as text and
     * needs parsing before numeric use.
     */
    public static class IdentityBean {
        private String account;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }
}
