/*
 * Top-level, expandable row of a history tree built on the adapter library's node classes. It
 * carries the open and close prices, symbol, direction text, profit, pips, volume and trader of
 * one entry, along with color and drawable values for the shown figures. Its children are whatever
 * list setChildNode was last given, and getChildNode returns null until then. Every field is a
 * plain value with a getter and setter, and nothing here is computed.
 */
package com.solvator.basiclib.data.viewmodel;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class HistoryFirstNodeModel extends BaseExpandNode {
    /**
     * Held by reference, so the list the caller passes is the same list the tree walks when the
     * node is expanded.
     */
    private List<BaseNode> childNode;

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }

    private double openPrice;
    private int digits;
    private double closePrice;
    private String symbolName;
    private String buyText;
    /**
     * Color and drawable values are stored as given and are not checked or looked up here, so they
     * must be worked out before the node is filled.
     */
    private int buyTextColor;
    private int buyTextDrawable;
    private double profit;
    private int profitColor;
    private double pips;
    private int pipsColor;
    private double volume;
    private String trader;
    /**
     * Kept as a String here, while HistoryThirdNodeModel and CustomOrderThreeItemBean hold the
     * broker time zone as an int. Converting between the two forms is left to the code that fills
     * these models.
     */
    private String brokerTimeZone;
    private int volumeColor;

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

    public int getBuyTextColor() {
        return buyTextColor;
    }

    public void setBuyTextColor(int buyTextColor) {
        this.buyTextColor = buyTextColor;
    }

    public int getBuyTextDrawable() {
        return buyTextDrawable;
    }

    public void setBuyTextDrawable(int buyTextDrawable) {
        this.buyTextDrawable = buyTextDrawable;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public int getProfitColor() {
        return profitColor;
    }

    public void setProfitColor(int profitColor) {
        this.profitColor = profitColor;
    }

    public double getPips() {
        return pips;
    }

    public void setPips(double pips) {
        this.pips = pips;
    }

    public int getPipsColor() {
        return pipsColor;
    }

    public void setPipsColor(int pipsColor) {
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

    public int getVolumeColor() {
        return volumeColor;
    }

    public void setVolumeColor(int volumeColor) {
        this.volumeColor = volumeColor;
    }
}
