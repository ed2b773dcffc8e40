/*
 * Holds one symbol's trading parameters as a plain bean on top of BaseSymbolModel. Each private
 * field has a getter and a setter that read or overwrite it. There are no checks, conversions or
 * derived values, so an object carries exactly what was last set into it.
 */
package com.solvator.basiclib.data.viewmodel.symbol;

public class BrokerSymbol extends BaseSymbolModel {
    /**
     * Kept as a String, like numStep, so any numeric use must parse it and handle null, which is
     * its value until setFee runs.
     */
    private String fee;
    /**
     * Primitive fields start at 0 or 0.0 rather than null, so an unset swap value cannot be told
     * apart from a real zero.
     */
    private double swapLong;
    private int stopsLevel;
    /**
     * An int here, whereas MT4Symbol keeps its contractsize as a double, so a fractional size does
     * not fit this field.
     */
    private int contractSize;
    private String marginCurrency;
    private int profitMode;
    private int marginMode;
    private double marginHedged;
    /**
     * Stored without any check, so 0.0 or a negative value reaches every caller unchanged.
     */
    private double marginDivider;
    private int trade;
    private int execution;
    private int gtcPendings;
    /**
     * A String like fee, so step arithmetic needs parsing first.
     */
    private String numStep;
    private int swapType;
    private double swapShort;
    private int swapRollover3days;

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public double getSwapLong() {
        return swapLong;
    }

    public void setSwapLong(double swapLong) {
        this.swapLong = swapLong;
    }

    public int getStopsLevel() {
        return stopsLevel;
    }

    public void setStopsLevel(int stopsLevel) {
        this.stopsLevel = stopsLevel;
    }

    public int getContractSize() {
        return contractSize;
    }

    public void setContractSize(int contractSize) {
        this.contractSize = contractSize;
    }

    public String getMarginCurrency() {
        return marginCurrency;
    }

    public void setMarginCurrency(String marginCurrency) {
        this.marginCurrency = marginCurrency;
    }

    public int getProfitMode() {
        return profitMode;
    }

    public void setProfitMode(int profitMode) {
        this.profitMode = profitMode;
    }

    public int getMarginMode() {
        return marginMode;
    }

    public void setMarginMode(int marginMode) {
        this.marginMode = marginMode;
    }

    public double getMarginHedged() {
        return marginHedged;
    }

    public void setMarginHedged(double marginHedged) {
        this.marginHedged = marginHedged;
    }

    public double getMarginDivider() {
        return marginDivider;
    }

    public void setMarginDivider(double marginDivider) {
        this.marginDivider = marginDivider;
    }

    public int getTrade() {
        return trade;
    }

    public void setTrade(int trade) {
        this.trade = trade;
    }

    public int getExecution() {
        return execution;
    }

    public void setExecution(int execution) {
        this.execution = execution;
    }

    public int getGtcPendings() {
        return gtcPendings;
    }

    public void setGtcPendings(int gtcPendings) {
        this.gtcPendings = gtcPendings;
    }

    public String getNumStep() {
        return numStep;
    }

    public void setNumStep(String numStep) {
        this.numStep = numStep;
    }

    public int getSwapType() {
        return swapType;
    }

    public void setSwapType(int swapType) {
        this.swapType = swapType;
    }

    public double getSwapShort() {
        return swapShort;
    }

    public void setSwapShort(double swapShort) {
        this.swapShort = swapShort;
    }

    public int getSwapRollover3days() {
        return swapRollover3days;
    }

    /**
     * Setters replace the field outright; nothing is merged with the earlier value.
     */
    public void setSwapRollover3days(int swapRollover3days) {
        this.swapRollover3days = swapRollover3days;
    }
}
