/*
 * Describes a page of visit records. The outer class and ItemsBean share four field names but not
 * their types: the outer userInfo is a String and its items a list of ItemsBean, while each item's
 * userInfo is a UserInfoBean and its items a list of Strings. UserInfoBean holds the visitor's id,
 * nickname, avatar, thumbnail and account role.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class UserVisitResponse {
    /**
     * A plain String here; per-visitor details sit in each ItemsBean's UserInfoBean.
     */
    private String userInfo;
    /**
     * visitTime is kept as a String with no parsing here.
     */
    private String visitTime;
    private List<ItemsBean> items;
    /**
     * totalCount is a String, so it must be parsed before counting: Integer.parseInt("25") gives
     * 25, while null throws NumberFormatException.
     */
    private String totalCount;

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public static class ItemsBean {
        private UserInfoBean userInfo;
        private String visitTime;
        /**
         * Inside an item, items is a list of Strings and totalCount is again a String, each null
         * until set.
         */
        private List<String> items;
        private String totalCount;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public String getVisitTime() {
            return visitTime;
        }

        public void setVisitTime(String visitTime) {
            this.visitTime = visitTime;
        }

        public List<String> getItems() {
            return items;
        }

        public void setItems(List<String> items) {
            this.items = items;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }
    }

    public static class UserInfoBean {

        /**
         * 0 until set, so a 0 here cannot be told apart from an id that was never filled.
         */
        private int userId;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        private String nickName;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        private String avatarUrl;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        private int accountRole;

        public int getAccountRole() {
            return accountRole;
        }

        public void setAccountRole(int accountRole) {
            this.accountRole = accountRole;
        }

        /**
         * The thumbnail address is stored apart from avatarUrl; setting one leaves the other
         * unchanged.
         */
        private String avatarUrlThumbnail;

        public String getAvatarUrlThumbnail() {
            return avatarUrlThumbnail;
        }

        public void setAvatarUrlThumbnail(String avatarUrlThumbnail) {
            this.avatarUrlThumbnail = avatarUrlThumbnail;
        }
    }
}
