/*
 * Holds a ranked list in which each ItemsBean ties together a UserInfoBean, an int like count and
 * a NewestTradeNoteBlogBean. The three bean classes are static nested types declared before the
 * items field, so each can be created on its own and attached through setters. No setter validates
 * or copies its argument.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SocialRankModel {

    public static class ItemsBean {

        /**
         * Null until setUserInfo runs, so calling getUserInfo().getNickName() without a check
         * throws NullPointerException when it is unset.
         */
        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * An int, so an unset count reads 0.
         */
        private int likeCount;

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        private NewestTradeNoteBlogBean newestTradeNoteBlog;

        public NewestTradeNoteBlogBean getNewestTradeNoteBlog() {
            return newestTradeNoteBlog;
        }

        public void setNewestTradeNoteBlog(NewestTradeNoteBlogBean newestTradeNoteBlog) {
            this.newestTradeNoteBlog = newestTradeNoteBlog;
        }
    }

    public static class UserInfoBean {

        /**
         * An int id, while SocialLablesListModel.ItemsBean keeps userId as a String, so matching
         * the two needs a conversion.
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
    }

    public static class NewestTradeNoteBlogBean {

        /**
         * The blog id is an int, the same width as SocialRecommendFeedResponse.ItemsBean.blogId.
         */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Null until setItems runs; getItems returns that same list, not a copy.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }
}
