/*
 * Holds one int status and nothing else; it reads 0 until set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class RightsConfigResponse {
    /** 1 when the permission is open */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
