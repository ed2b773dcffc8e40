/*
 * Holds an account promise summary: subscription and open-position order counts, a maximum
 * retracement rate, a status code and a keep-days count, each a plain getter and setter pair.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class GetAccountPromiseResponse {
    private int subscriptionCounts;
    private int positionOrdersCount;
    /**
     * Kept as a string, unlike the int counts, so it must be parsed before any numeric comparison.
     */
    private String promiseMaxRetracementRate;
    private int status;
    /**
     * An int that reads 0 until set, so an unset value looks the same as zero days.
     */
    private int keepDays;

    public int getSubscriptionCounts() {
        return subscriptionCounts;
    }

    public void setSubscriptionCounts(int subscriptionCounts) {
        this.subscriptionCounts = subscriptionCounts;
    }

    public int getPositionOrdersCount() {
        return positionOrdersCount;
    }

    public void setPositionOrdersCount(int positionOrdersCount) {
        this.positionOrdersCount = positionOrdersCount;
    }

    public String getPromiseMaxRetracementRate() {
        return promiseMaxRetracementRate;
    }

    public void setPromiseMaxRetracementRate(String promiseMaxRetracementRate) {
        this.promiseMaxRetracementRate = promiseMaxRetracementRate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getKeepDays() {
        return keepDays;
    }

    public void setKeepDays(int keepDays) {
        this.keepDays = keepDays;
    }
}
