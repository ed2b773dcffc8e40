/*
 * Holds follower totals (standard lots, lots, order count, follow count and an amount) with plain
 * getters and setters and no computation.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class FollowerSummaryModel {
    /**
     * 总标准手数
     */
    private double standardLots;
    /**
     * 手数
     */
    private double volume;

    /**
     * 订单数
     */
    private int orderCount;

    /**
     * 跟单数
     */
    private int count;

    /**
     * 月抽佣详情
     */
    private double amount;

    public double getAmount() {
        return amount;
    }

    /**
     * count and orderCount are independent int values, and both read 0 until set.
     */
    public int getCount() {
        return count;
    }

    public int getOrderCount() {
        return orderCount;
    }

    /**
     * standardLots and volume are stored separately, and neither is derived from the other here.
     */
    public double getStandardLots() {
        return standardLots;
    }

    public double getVolume() {
        return volume;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setStandardLots(double standardLots) {
        this.standardLots = standardLots;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }
}
