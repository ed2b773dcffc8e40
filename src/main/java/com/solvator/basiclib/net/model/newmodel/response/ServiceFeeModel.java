/*
 * Carries one service-fee record as plain fields, each with its own getter and setter and no logic
 * between them. Amounts, volume and exchange rate are doubles, and dates are strings that are
 * never parsed. Nothing is derived or checked, so each value is whatever was last set, or Java's
 * default of 0, 0.0 or null.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class ServiceFeeModel {
    private String bizDate;
    private double volume;
    private double amount;
    /**
     * The setter for this field is setEnable, not setIsEnable, so callers pair getIsEnable with
     * setEnable.
     */
    private int isEnable;
    private String applyDate;
    private String statusString;
    private String remark;
    /**
     * status and statusString are set independently, and nothing keeps the code and its text in
     * step.
     */
    private int status;
    private double exchangeRate;
    /**
     * realPay is a String, unlike amount, so it must be parsed before any arithmetic.
     */
    private String realPay;
    private String auditDate;

    public String getBizDate() {
        return bizDate;
    }

    public void setBizDate(String bizDate) {
        this.bizDate = bizDate;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getStatusString() {
        return statusString;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getRealPay() {
        return realPay;
    }

    public void setRealPay(String realPay) {
        this.realPay = realPay;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }
}
