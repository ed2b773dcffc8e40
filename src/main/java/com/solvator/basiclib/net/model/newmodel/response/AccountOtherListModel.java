/*
 * Wraps a list of AccountListModel entries under items; the list stays null until set, which
 * differs from an empty list.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * Accounts of another user.
 */
public class AccountOtherListModel {
    private List<AccountListModel> items;

    public List<AccountListModel> getItems() {
        return items;
    }

    public void setItems(List<AccountListModel> items) {
        this.items = items;
    }
}
