package com.solvator.basiclib.net.model.newmodel.response;

public class ServiceFeeModel {
    private long bizDate;
    private double volume;
    private double amount;
    private boolean isEnable;
    private long applyDate;
    private int statusString;
    private String remark;
    private int status;
    private double exchangeRate;
    private String realPay;
    private long auditDate;

    public long getBizDate() {
        return bizDate;
    }

    public void setBizDate(long bizDate) {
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

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public long getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(long applyDate) {
        this.applyDate = applyDate;
    }

    public int getStatusString() {
        return statusString;
    }

    public void setStatusString(int statusString) {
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

    public long getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(long auditDate) {
        this.auditDate = auditDate;
    }
}
