package com.solvator.basiclib.data.viewmodel;

public class HistoryFirstNodeModel {
    private double openPrice;
    private int digits;
    private double closePrice;
    private String symbolName;
    private String buyText;
    private String buyTextColor;
    private String buyTextDrawable;
    private double profit;
    private double profitColor;
    private double pips;
    private double pipsColor;
    private double volume;
    private String trader;
    private String brokerTimeZone;
    private double volumeColor;

    public double getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(double openPrice) {
        this.openPrice = openPrice;
    }

    public int getDigits() {
        return digits;
    }

    public void setDigits(int digits) {
        this.digits = digits;
    }

    public double getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(double closePrice) {
        this.closePrice = closePrice;
    }

    public String getSymbolName() {
        return symbolName;
    }

    public void setSymbolName(String symbolName) {
        this.symbolName = symbolName;
    }

    public String getBuyText() {
        return buyText;
    }

    public void setBuyText(String buyText) {
        this.buyText = buyText;
    }

    public String getBuyTextColor() {
        return buyTextColor;
    }

    public void setBuyTextColor(String buyTextColor) {
        this.buyTextColor = buyTextColor;
    }

    public String getBuyTextDrawable() {
        return buyTextDrawable;
    }

    public void setBuyTextDrawable(String buyTextDrawable) {
        this.buyTextDrawable = buyTextDrawable;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public double getProfitColor() {
        return profitColor;
    }

    public void setProfitColor(double profitColor) {
        this.profitColor = profitColor;
    }

    public double getPips() {
        return pips;
    }

    public void setPips(double pips) {
        this.pips = pips;
    }

    public double getPipsColor() {
        return pipsColor;
    }

    public void setPipsColor(double pipsColor) {
        this.pipsColor = pipsColor;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public String getTrader() {
        return trader;
    }

    public void setTrader(String trader) {
        this.trader = trader;
    }

    public String getBrokerTimeZone() {
        return brokerTimeZone;
    }

    public void setBrokerTimeZone(String brokerTimeZone) {
        this.brokerTimeZone = brokerTimeZone;
    }

    public double getVolumeColor() {
        return volumeColor;
    }

    public void setVolumeColor(double volumeColor) {
        this.volumeColor = volumeColor;
    }
}
