/*
 * Records one bill: its id, creation time, paid amount, and the start and end of the period it
 * covers, all through plain accessors. The amount is an int, so fractional amounts cannot be held,
 * and nothing checks that startAt comes before endAt.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class SubscriptionDetailBillModel {
    private int id;
    private long createdAt;
    private int payedAmount;
    private long startAt;
    private long endAt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getPayedAmount() {
        return payedAmount;
    }

    public void setPayedAmount(int payedAmount) {
        this.payedAmount = payedAmount;
    }

    public long getStartAt() {
        return startAt;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    public long getEndAt() {
        return endAt;
    }

    public void setEndAt(long endAt) {
        this.endAt = endAt;
    }
}
