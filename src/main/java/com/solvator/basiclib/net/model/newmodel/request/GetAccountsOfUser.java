/*
 * Wraps a list of UserAccountsModel entries; setAccounts stores the caller's list, and getAccounts
 * returns null until it is set.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import java.util.List;

public class GetAccountsOfUser {

    private List<UserAccountsModel> accounts;

    public List<UserAccountsModel> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<UserAccountsModel> accounts) {
        this.accounts = accounts;
    }
}
