/*
 * Holds a user id, an account index, a cert layout string and an account role, read and written
 * through plain accessors.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class GetAccountIndex {
    private int userId;
    private int accountIndex;
    private String certLayout;
    /**
     * accountRole and accountIndex are ints that default to 0, so a 0 read back cannot be told
     * apart from a value that was never set.
     */
    private int accountRole;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAccountIndex() {
        return accountIndex;
    }

    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    public String getCertLayout() {
        return certLayout;
    }

    public void setCertLayout(String certLayout) {
        this.certLayout = certLayout;
    }

    public int getAccountRole() {
        return accountRole;
    }

    public void setAccountRole(int accountRole) {
        this.accountRole = accountRole;
    }
}
