/*
 * Holds one double amount for a service-fee application, which is 0.0 until setAmount is called.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class ServiceFeeApplyRequest {
    private double amount;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
