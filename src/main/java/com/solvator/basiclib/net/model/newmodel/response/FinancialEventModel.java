package com.solvator.basiclib.net.model.newmodel.response;

public class FinancialEventModel {
    private long financialTime;
    private String financialEvent;
    private String area;

    public long getFinancialTime() {
        return financialTime;
    }

    public void setFinancialTime(long financialTime) {
        this.financialTime = financialTime;
    }

    public String getFinancialEvent() {
        return financialEvent;
    }

    public void setFinancialEvent(String financialEvent) {
        this.financialEvent = financialEvent;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
