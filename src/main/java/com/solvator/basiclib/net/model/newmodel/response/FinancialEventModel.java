/*
 * One financial event: its time, its description and its area, all held as strings, so any parsing
 * or time ordering is left to the caller.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class FinancialEventModel {
    private String financialTime;
    private String financialEvent;
    private String area;

    public String getFinancialTime() {
        return financialTime;
    }

    public void setFinancialTime(String financialTime) {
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
