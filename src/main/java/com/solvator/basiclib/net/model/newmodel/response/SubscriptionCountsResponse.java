/*
 * Reports a count of position orders, a count of subscriptions, a promised maximum retracement
 * rate and the isSub flag. isSub has only a getter, so it stays false unless set by reflective
 * field assignment; the other three have plain setters.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class SubscriptionCountsResponse {
    private int positionOrdersCount;
    private int subscriptionCounts;
    /**
     * Stored as a double with no range check, so this class does not fix whether the value is a
     * fraction or a percent.
     */
    private double promiseMaxRetracementRate;
    /** the account still follows or is followed, so it cannot be unbound */
    private boolean isSub;

    public boolean isSub() {
        return isSub;
    }

    public int getPositionOrdersCount() {
        return positionOrdersCount;
    }

    public void setPositionOrdersCount(int positionOrdersCount) {
        this.positionOrdersCount = positionOrdersCount;
    }

    public int getSubscriptionCounts() {
        return subscriptionCounts;
    }

    public void setSubscriptionCounts(int subscriptionCounts) {
        this.subscriptionCounts = subscriptionCounts;
    }

    public double getPromiseMaxRetracementRate() {
        return promiseMaxRetracementRate;
    }

    public void setPromiseMaxRetracementRate(double promiseMaxRetracementRate) {
        this.promiseMaxRetracementRate = promiseMaxRetracementRate;
    }
}
