/*
 * Wraps the list of AccountListModel entries for the signed-in user; the list is null until set
 * and is returned as the same reference.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/** the trading accounts of the signed-in user */
public class UserAccountsResponse {
    private List<AccountListModel> accounts;

    public List<AccountListModel> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<AccountListModel> accounts) {
        this.accounts = accounts;
    }
}
