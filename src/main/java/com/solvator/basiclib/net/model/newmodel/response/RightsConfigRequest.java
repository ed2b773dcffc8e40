/*
 * Wraps a single int status, which can be set through the constructor or through setStatus.
 */
package com.solvator.basiclib.net.model.newmodel.response;

/**
 * Open (1) or close (0) a permission.
 */
public class RightsConfigRequest {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The no-argument constructor leaves status at 0.
     */
    public RightsConfigRequest() {
    }

    public RightsConfigRequest(int status) {
        this.status = status;
    }
}
