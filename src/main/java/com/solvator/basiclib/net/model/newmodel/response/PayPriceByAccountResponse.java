/*
 * Holds one payment price quote as ten fields with plain getters and setters. The price amounts
 * are kept as strings exactly as received, so no parsing, rounding or currency formatting happens
 * here. The exchange rate and rebate are doubles and the unit amount is an int.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class PayPriceByAccountResponse {

    /**
     * {
     * "sourcePrice": 111,
     * "showChannelPrice": "US $111.00",
     * "channelPrice": 11111,
     * "payPrice": "US $111",
     * "rebatePrice": "US $0.00",
     * "channel": "Paypal",
     * "channelPayFrom": "USD",
     * "exchangeRate": 1,
     * "unitAmount": 100,
     * "rebate": 0
     * }
     */
    private String sourcePrice;
    private String showChannelPrice;
    /**
     * A string even though the sample shows a bare number; a caller that needs arithmetic must
     * parse it, and a non-numeric value fails only at that point.
     */
    private String channelPrice;
    private String payPrice;
    private String rebatePrice;
    private String channel;
    private String channelPayFrom;
    /**
     * Stored only: no field in this class is derived from it, so the price strings do not change
     * when it is set.
     */
    private double exchangeRate;
    /**
     * An int that stays 0 until set.
     */
    private int unitAmount;
    private double rebate;

    public String getSourcePrice() {
        return sourcePrice;
    }

    public void setSourcePrice(String sourcePrice) {
        this.sourcePrice = sourcePrice;
    }

    public String getShowChannelPrice() {
        return showChannelPrice;
    }

    public void setShowChannelPrice(String showChannelPrice) {
        this.showChannelPrice = showChannelPrice;
    }

    public String getChannelPrice() {
        return channelPrice;
    }

    public void setChannelPrice(String channelPrice) {
        this.channelPrice = channelPrice;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getRebatePrice() {
        return rebatePrice;
    }

    public void setRebatePrice(String rebatePrice) {
        this.rebatePrice = rebatePrice;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannelPayFrom() {
        return channelPayFrom;
    }

    public void setChannelPayFrom(String channelPayFrom) {
        this.channelPayFrom = channelPayFrom;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public int getUnitAmount() {
        return unitAmount;
    }

    public void setUnitAmount(int unitAmount) {
        this.unitAmount = unitAmount;
    }

    public double getRebate() {
        return rebate;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
    }
}
