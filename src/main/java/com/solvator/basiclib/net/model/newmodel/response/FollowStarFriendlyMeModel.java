/*
 * Describes one user, with avatar, last login time, nickname and level, together with a list of
 * related users in items and a totalCount. Each ItemsBean repeats those four user fields and adds
 * a user id and an online flag.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class FollowStarFriendlyMeModel {
    private String avatarUrl;
    /**
     * A long, wide enough to hold a millisecond timestamp; this class fixes no unit for it.
     */
    private long lastLoginTime;
    private String nickName;
    private int level;
    /**
     * items and totalCount have getters only, so through this class they can be read but never
     * set.
     */
    private List<ItemsBean> items;
    private int totalCount;

    public List<ItemsBean> getItems() {
        return items;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public static class ItemsBean {
        private String avatarUrl;
        private long lastLoginTime;
        private String nickName;
        private int level;
        /**
         * Only a getter exists, so the id is read-only here, unlike the four fields that have
         * setters.
         */
        private int userId;
        /**
         * Read through isIsOnline(), an accessor name built from the field name isOnline.
         */
        private boolean isOnline;

        public int getUserId() {
            return userId;
        }

        public boolean isIsOnline() {
            return isOnline;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public long getLastLoginTime() {
            return lastLoginTime;
        }

        public void setLastLoginTime(long lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
