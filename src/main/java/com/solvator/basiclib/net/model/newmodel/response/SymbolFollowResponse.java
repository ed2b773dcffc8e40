/*
 * Holds a user's info and the two follow flags isAttentionHe and isAttentionMe, all through
 * getters only. UserInfo nests a BaseInfo with id, avatar, nick name and intro, plus blog and fan
 * counts. Reaching a nick name takes getUserInfo, then getBaseInfo, then getNickName, and either
 * of the first two may return null.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class SymbolFollowResponse {
    private UserInfo userInfo;
    private boolean isAttentionHe;
    private boolean isAttentionMe;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isAttentionHe() {
        return isAttentionHe;
    }

    public boolean isAttentionMe() {
        return isAttentionMe;
    }

    public static class UserInfo {
        private BaseInfo baseInfo;
        /**
         * blogCount is a String while fansCount is an int, so the two counts need different
         * handling.
         */
        private String blogCount;
        private int fansCount;

        public BaseInfo getBaseInfo() {
            return baseInfo;
        }

        public String getBlogCount() {
            return blogCount;
        }

        public int getFansCount() {
            return fansCount;
        }
    }

    public static class BaseInfo {
        private String userId;
        private String avatarUrl;
        private String nickName;
        private String intro;

        public String getUserId() {
            return userId;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public String getIntro() {
            return intro;
        }
    }
}
