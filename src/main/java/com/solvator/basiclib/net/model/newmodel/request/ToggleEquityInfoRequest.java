/*
 * Holds one int status; its values are not defined in this class, and it is 0 when unset.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class ToggleEquityInfoRequest {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
