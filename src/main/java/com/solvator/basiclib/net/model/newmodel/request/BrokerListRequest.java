/*
 * Wraps a single int id, which is 0 until setId is called.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class BrokerListRequest {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
