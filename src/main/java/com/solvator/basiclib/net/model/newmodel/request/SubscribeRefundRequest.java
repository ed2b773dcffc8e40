/*
 * Holds two ints, filled by setters or at once by the two-argument constructor.
 */
package com.solvator.basiclib.net.model.newmodel.request;

/**
 * The subscription to refund and the account it was paid from.
 */
public class SubscribeRefundRequest {
    private int id;
    private int accountIndex;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAccountIndex() {
        return accountIndex;
    }

    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    public SubscribeRefundRequest() {
    }

    /**
     * The argument order is id first, then accountIndex. Both are int, so swapping them still
     * compiles.
     */
    public SubscribeRefundRequest(int id, int accountIndex) {
        this.id = id;
        this.accountIndex = accountIndex;
    }
}
