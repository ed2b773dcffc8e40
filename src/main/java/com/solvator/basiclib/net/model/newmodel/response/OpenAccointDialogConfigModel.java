/*
 * Holds one boolean flag, read through isAcccountOpenedToast, that stays false until the setter
 * stores true.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class OpenAccointDialogConfigModel {
    private boolean AcccountOpenedToast ;

    public boolean isAcccountOpenedToast() {
        return AcccountOpenedToast;
    }

    public void setAcccountOpenedToast(boolean acccountOpenedToast) {
        AcccountOpenedToast = acccountOpenedToast;
    }
}
