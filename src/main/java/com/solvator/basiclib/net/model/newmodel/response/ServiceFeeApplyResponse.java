/*
 * Holds one boolean result flag, which stays false until setOk(true) is called.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class ServiceFeeApplyResponse {
    private boolean ok;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }
}
