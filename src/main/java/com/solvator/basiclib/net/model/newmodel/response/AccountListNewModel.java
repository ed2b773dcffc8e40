/*
 * Holds a single primary AccountListModel next to a list of AccountListModel entries; both stay
 * null until set, and nothing here stops the primary entry from also appearing in the list.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * Accounts of the user: the primary one and the others.
 */
public class AccountListNewModel {
    private AccountListModel primary;
    private List<AccountListModel> list;

    public AccountListModel getPrimary() {
        return primary;
    }

    public void setPrimary(AccountListModel primary) {
        this.primary = primary;
    }

    public List<AccountListModel> getList() {
        return list;
    }

    public void setList(List<AccountListModel> list) {
        this.list = list;
    }
}
