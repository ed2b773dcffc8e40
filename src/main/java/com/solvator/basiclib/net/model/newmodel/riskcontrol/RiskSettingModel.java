package com.solvator.basiclib.net.model.newmodel.riskcontrol;

public class RiskSettingModel {
    private double maxPositionLots;
    private String maxPositionOrders;
    private boolean reverseFollow;

    public double getMaxPositionLots() {
        return maxPositionLots;
    }

    public void setMaxPositionLots(double maxPositionLots) {
        this.maxPositionLots = maxPositionLots;
    }

    public String getMaxPositionOrders() {
        return maxPositionOrders;
    }

    public void setMaxPositionOrders(String maxPositionOrders) {
        this.maxPositionOrders = maxPositionOrders;
    }

    public boolean isReverseFollow() {
        return reverseFollow;
    }

    public void setReverseFollow(boolean reverseFollow) {
        this.reverseFollow = reverseFollow;
    }
}
