/*
 * Holds three ints that start at 0 (userId, accountIndex, id) and a groupIds String that starts
 * null, all filled through setters.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class UnfollowFromGroupsRequest {
    private int userId;
    private int accountIndex;
    private int id;
    /**
     * groupIds is one String, not a list, so joining several ids into it is left to whoever sets
     * it.
     */
    private String groupIds;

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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(String groupIds) {
        this.groupIds = groupIds;
    }
}
