/*
 * Wraps one int subscription id.
 */
package com.solvator.basiclib.net.model.newmodel.request;

/**
 * The subscription to cancel.
 */
public class SubscribeCancelRequest {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Leaves id at 0 until setId is called.
     */
    public SubscribeCancelRequest() {
    }

    /**
     * Sets the id directly, so no setter call is needed.
     */
    public SubscribeCancelRequest(int id) {
        this.id = id;
    }
}
