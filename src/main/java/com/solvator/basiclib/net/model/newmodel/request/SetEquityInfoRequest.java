/*
 * Holds minEquity as a String, not a number, and it stays null until setMinEquity is called.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class SetEquityInfoRequest {
    private String minEquity;

    public String getMinEquity() {
        return minEquity;
    }

    public void setMinEquity(String minEquity) {
        this.minEquity = minEquity;
    }
}
