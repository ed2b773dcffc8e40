/*
 * Event object holding one boolean fixed in the constructor; it has no setter, so receivers can
 * only read it.
 */
package com.solvator.basiclib.event;

public class AccountStatusChangeEvent {
    //是否切换账号
    private boolean isChangeAccount;

    public AccountStatusChangeEvent(boolean isChangeAccount) {
        this.isChangeAccount = isChangeAccount;
    }

    public boolean isChangeAccount() {
        return isChangeAccount;
    }

}
