/*
 * Holds an account's long and short totals, each side in standard lots and in money, as four
 * doubles with plain accessors. No net or combined figure is derived here, so a caller that needs
 * one works it out from the pairs; for example, long 2.5 and short 1.0 lots differ by 1.5.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class StatisticsOfAccount {
    private double longStandardLots;
    private double shortStandardLots;
    private double longMoney;
    private double shortMoney;

    public double getLongStandardLots() {
        return longStandardLots;
    }

    public void setLongStandardLots(double longStandardLots) {
        this.longStandardLots = longStandardLots;
    }

    public double getShortStandardLots() {
        return shortStandardLots;
    }

    public void setShortStandardLots(double shortStandardLots) {
        this.shortStandardLots = shortStandardLots;
    }

    public double getLongMoney() {
        return longMoney;
    }

    public void setLongMoney(double longMoney) {
        this.longMoney = longMoney;
    }

    public double getShortMoney() {
        return shortMoney;
    }

    public void setShortMoney(double shortMoney) {
        this.shortMoney = shortMoney;
    }
}
