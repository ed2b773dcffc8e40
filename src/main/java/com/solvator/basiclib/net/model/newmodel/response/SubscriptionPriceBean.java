package com.solvator.basiclib.net.model.newmodel.response;

public class SubscriptionPriceBean {
    private double maxPrice;
    private double price;

    public double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
