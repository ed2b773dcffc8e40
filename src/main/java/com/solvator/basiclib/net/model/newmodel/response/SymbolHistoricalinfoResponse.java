/*
 * Holds an account's broker ID, lot and profit figures and their running totals as a mutable bean
 * with one getter and setter per field. No method computes or checks anything, so every value is
 * whatever the caller or a parser sets.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class SymbolHistoricalinfoResponse {


    /**
     * BrokerID : 3
     * Lots : 0.01
     * Profits : 0.04
     * TotalLots : 0.01
     * TotalProfits : 0.04
     */

    private String Account;
    /**
     * Stored as a primitive, so a missing value reads as 0 rather than null.
     */
    private int BrokerID;
    /**
     * Lots and Profits are doubles, so a value such as 0.01 is not exact in binary and sums of
     * them can drift in the last digits.
     */
    private double Lots;
    private double Profits;
    /**
     * The totals are separate fields, not derived from Lots and Profits, and nothing keeps the two
     * pairs consistent.
     */
    private double TotalLots;
    private double TotalProfits;

    public String getAccount() {
        return Account;
    }

    public void setAccount(String Account) {
        this.Account = Account;
    }

    public int getBrokerID() {
        return BrokerID;
    }

    public void setBrokerID(int BrokerID) {
        this.BrokerID = BrokerID;
    }

    public double getLots() {
        return Lots;
    }

    public void setLots(double Lots) {
        this.Lots = Lots;
    }

    public double getProfits() {
        return Profits;
    }

    public void setProfits(double Profits) {
        this.Profits = Profits;
    }

    public double getTotalLots() {
        return TotalLots;
    }

    public void setTotalLots(double TotalLots) {
        this.TotalLots = TotalLots;
    }

    public double getTotalProfits() {
        return TotalProfits;
    }

    public void setTotalProfits(double TotalProfits) {
        this.TotalProfits = TotalProfits;
    }
}
