/*
 * Holds one user's own nickname, id and avatar, plus a list of other users as ItemsBean entries
 * and a totalCount. Everything is get and set pairs with no logic. ItemsBean repeats the same
 * three user fields, so the owner and each list entry share one shape.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class TeamCheckModel {
    /**
     * Stored as given and not derived from items.size(), so the two can differ, for example 40
     * here with 20 entries in items.
     */
    private int totalCount;
    /**
     * Null until set; the getter returns this same list, so edits made through it change the
     * model.
     */
    private List<ItemsBean> items;
    private String nickName;
    private int userId;
    private String avatarUrl;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Static nested holder for one list entry, which can be created without a TeamCheckModel.
     */
    public static class ItemsBean {
        private String nickName;
        private int userId;
        private String avatarUrl;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }
    }
}
