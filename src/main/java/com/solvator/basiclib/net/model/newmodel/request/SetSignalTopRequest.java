/*
 * Carries a top action flag, broker, MT4Account and trader user ids, a group id string and a list
 * of item strings. All are plain getter and setter pairs.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import java.util.List;

public class SetSignalTopRequest {
    private boolean topAction;
    private int brokerId;
    /**
     * MT4Account starts with capitals, and its accessors keep that spelling as getMT4Account and
     * setMT4Account.
     */
    private int MT4Account;
    private int traderUserId;
    /**
     * groupIds is a single String while items is a List of String.
     */
    private String groupIds;
    private List<String> items;

    public boolean getTopAction() {
        return topAction;
    }

    public void setTopAction(boolean topAction) {
        this.topAction = topAction;
    }

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    public int getMT4Account() {
        return MT4Account;
    }

    public void setMT4Account(int MT4Account) {
        this.MT4Account = MT4Account;
    }

    public int getTraderUserId() {
        return traderUserId;
    }

    public void setTraderUserId(int traderUserId) {
        this.traderUserId = traderUserId;
    }

    public String getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(String groupIds) {
        this.groupIds = groupIds;
    }

    public List<String> getItems() {
        return items;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show through
     * getItems.
     */
    public void setItems(List<String> items) {
        this.items = items;
    }
}
