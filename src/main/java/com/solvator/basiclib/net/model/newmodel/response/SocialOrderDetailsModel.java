/*
 * Holds one order's details: an outer set of double money figures, String deal and symbol fields
 * and two String lists, plus a nested BaseinfoBean. BaseinfoBean's fields are public and are read
 * or written directly rather than through accessors.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SocialOrderDetailsModel {
    /**
     * Null until setBaseinfo runs; the fields inside are then read straight off the returned
     * object.
     */
    private BaseinfoBean baseinfo;
    /**
     * Money values are doubles, so amounts such as 0.1 are held as binary approximations and need
     * formatting for exact display.
     */
    private double profitCF;
    private double moneyClose;
    private double lots;
    /**
     * Deal identifiers are Strings, so comparing them calls for equals, not ==.
     */
    private String dealClose;
    private String dealCloseCF;
    private String symbol;
    private String brokerSymbol;
    private double moneyCF;
    /**
     * Both money lists hold Strings, so summing them requires parsing each entry; either list is
     * null until set.
     */
    private List<String> moneyCloseCFList;
    private List<String> moneyCloseList;

    public BaseinfoBean getBaseinfo() {
        return baseinfo;
    }

    public void setBaseinfo(BaseinfoBean baseinfo) {
        this.baseinfo = baseinfo;
    }

    public double getProfitCF() {
        return profitCF;
    }

    public void setProfitCF(double profitCF) {
        this.profitCF = profitCF;
    }

    public double getMoneyClose() {
        return moneyClose;
    }

    public void setMoneyClose(double moneyClose) {
        this.moneyClose = moneyClose;
    }

    public double getLots() {
        return lots;
    }

    public void setLots(double lots) {
        this.lots = lots;
    }

    public String getDealClose() {
        return dealClose;
    }

    public void setDealClose(String dealClose) {
        this.dealClose = dealClose;
    }

    public String getDealCloseCF() {
        return dealCloseCF;
    }

    public void setDealCloseCF(String dealCloseCF) {
        this.dealCloseCF = dealCloseCF;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getBrokerSymbol() {
        return brokerSymbol;
    }

    public void setBrokerSymbol(String brokerSymbol) {
        this.brokerSymbol = brokerSymbol;
    }

    public double getMoneyCF() {
        return moneyCF;
    }

    public void setMoneyCF(double moneyCF) {
        this.moneyCF = moneyCF;
    }

    public List<String> getMoneyCloseCFList() {
        return moneyCloseCFList;
    }

    public void setMoneyCloseCFList(List<String> moneyCloseCFList) {
        this.moneyCloseCFList = moneyCloseCFList;
    }

    public List<String> getMoneyCloseList() {
        return moneyCloseList;
    }

    public void setMoneyCloseList(List<String> moneyCloseList) {
        this.moneyCloseList = moneyCloseList;
    }

    /** the order's own data; public fields, as tPStr and sLStr have no getter form Kotlin reads under those names */
    public static class BaseinfoBean {
        /**
         * Primitive long, which reads 0 when unset.
         */
        public long tradeID;
        public String openPrice;
        public String closePrice;
        public String standardSymbol;
        public String symbol;
        /**
         * brokerID, userID and accountIndex are boxed Integers, unlike timeZone, so they can be
         * null; assigning a null one to an int throws NullPointerException.
         */
        public Integer brokerID;
        public Integer userID;
        public Integer accountIndex;
        public String openTime;
        public String closeTime;
        /**
         * Primitive int, so an unset zone reads 0.
         */
        public int timeZone;
        public String tPStr;
        public String sLStr;
        /**
         * brokerLots, swaps, commission and profit are doubles that default to 0.0 when never
         * assigned.
         */
        public double brokerLots;
        public double swaps;
        public double commission;
        public double profit;
        public String nickName;
    }
}
