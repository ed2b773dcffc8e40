/*
 * Exposes one profit value through a getter only, with no setter.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class SingleProfitResponse {
    private double profit;

    public double getProfit() {
        return profit;
    }
}
