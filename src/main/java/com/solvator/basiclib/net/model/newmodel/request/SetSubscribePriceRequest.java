/*
 * Holds a subscription price as an int, so no fractional amount can be represented.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class SetSubscribePriceRequest {
    private int price;

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
