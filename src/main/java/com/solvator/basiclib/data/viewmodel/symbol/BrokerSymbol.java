package com.solvator.basiclib.data.viewmodel.symbol;

public class BrokerSymbol extends BaseSymbolModel {
    private double fee;
    private double swapLong;
    private boolean gray;
    private int stopsLevel;
    private int contractSize;
    private double marginCurrency;
    private double profitMode;
    private double marginMode;
    private double marginHedged;
    private double marginDivider;
    private String trade;
    private String execution;
    private String gtcPendings;
    private String numStep;
    private double swapType;
    private double swapShort;
    private double swapRollover3days;

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public double getSwapLong() {
        return swapLong;
    }

    public void setSwapLong(double swapLong) {
        this.swapLong = swapLong;
    }

    public boolean isGray() {
        return gray;
    }

    public void setGray(boolean gray) {
        this.gray = gray;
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

    public double getMarginCurrency() {
        return marginCurrency;
    }

    public void setMarginCurrency(double marginCurrency) {
        this.marginCurrency = marginCurrency;
    }

    public double getProfitMode() {
        return profitMode;
    }

    public void setProfitMode(double profitMode) {
        this.profitMode = profitMode;
    }

    public double getMarginMode() {
        return marginMode;
    }

    public void setMarginMode(double marginMode) {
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

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getExecution() {
        return execution;
    }

    public void setExecution(String execution) {
        this.execution = execution;
    }

    public String getGtcPendings() {
        return gtcPendings;
    }

    public void setGtcPendings(String gtcPendings) {
        this.gtcPendings = gtcPendings;
    }

    public String getNumStep() {
        return numStep;
    }

    public void setNumStep(String numStep) {
        this.numStep = numStep;
    }

    public double getSwapType() {
        return swapType;
    }

    public void setSwapType(double swapType) {
        this.swapType = swapType;
    }

    public double getSwapShort() {
        return swapShort;
    }

    public void setSwapShort(double swapShort) {
        this.swapShort = swapShort;
    }

    public double getSwapRollover3days() {
        return swapRollover3days;
    }

    public void setSwapRollover3days(double swapRollover3days) {
        this.swapRollover3days = swapRollover3days;
    }
}
