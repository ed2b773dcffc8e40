/*
 * Holds an account's summary figures as six doubles: money, trade expectation, rateProfit, pips,
 * equity and factorProfitEquity, each with a getter and setter.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class UserShowOverviewResponse {
    /**
     * All six default to 0.0 until set; being doubles, values like 0.1 are held approximately, so
     * round when formatting.
     */
    private double money;
    private double tradeExpectation;
    private double rateProfit;
    private double pips;
    private double equity;
    /**
     * factorProfitEquity is stored as given; nothing here computes it from the profit or equity
     * fields.
     */
    private double factorProfitEquity;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getTradeExpectation() {
        return tradeExpectation;
    }

    public void setTradeExpectation(double tradeExpectation) {
        this.tradeExpectation = tradeExpectation;
    }

    public double getRateProfit() {
        return rateProfit;
    }

    public void setRateProfit(double rateProfit) {
        this.rateProfit = rateProfit;
    }

    public double getPips() {
        return pips;
    }

    public void setPips(double pips) {
        this.pips = pips;
    }

    public double getEquity() {
        return equity;
    }

    public void setEquity(double equity) {
        this.equity = equity;
    }

    public double getFactorProfitEquity() {
        return factorProfitEquity;
    }

    public void setFactorProfitEquity(double factorProfitEquity) {
        this.factorProfitEquity = factorProfitEquity;
    }
}
