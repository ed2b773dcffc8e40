/*
 * Holds one share card as plain data through get and set pairs with no logic, where the users list
 * holds nested UsersBean entries that each carry only an avatar address.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * A symbol's share card: its name, how many users follow it, when it was shared and some of its
 * users.
 */
public class SymbolShareInfoModel {
    private String symbolName;
    /**
     * Follower count kept on its own; nothing ties it to users, so the list may hold fewer entries
     * than this number.
     */
    private int userCounts;
    /**
     * Kept as text; no parsing into a date or time happens here.
     */
    private String shareTime;
    /**
     * Null until set; getUsers returns this same list object, so edits made through it show in
     * this model.
     */
    private List<UsersBean> users;

    public String getSymbolName() {
        return symbolName;
    }

    public void setSymbolName(String symbolName) {
        this.symbolName = symbolName;
    }

    public int getUserCounts() {
        return userCounts;
    }

    public void setUserCounts(int userCounts) {
        this.userCounts = userCounts;
    }

    public String getShareTime() {
        return shareTime;
    }

    public void setShareTime(String shareTime) {
        this.shareTime = shareTime;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    /**
     * Static nested, so list entries can be created without an outer SymbolShareInfoModel
     * instance.
     */
    public static class UsersBean {
        private String avatarUrl;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }
    }
}
