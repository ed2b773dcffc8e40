/*
 * Describes one user, with level, avatar, register time and nickname, together with a list of team
 * entries. Each ItemsBean repeats those four fields and adds an owner flag, a user id and a child
 * count, which can be read but have no setters.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class FollowStarTeamChildrenModel {
    private int level;
    private String avatarUrl;
    private long registerTime;
    private String nickName;
    /**
     * Getter only, so the list reads null until something outside this class's methods fills it.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public static class ItemsBean {
        private int level;
        private String avatarUrl;
        /**
         * A long, like the outer registerTime; this class fixes no unit for it.
         */
        private long registerTime;
        private String nickName;
        /**
         * Read through isIsOwner(), an accessor name built from the field name isOwner.
         */
        private boolean isOwner;
        private int userId;
        /**
         * Stays 0 until filled, so a 0 cannot tell "no children" apart from "not set".
         */
        private int childCount;

        public boolean isIsOwner() {
            return isOwner;
        }

        public int getUserId() {
            return userId;
        }

        public int getChildCount() {
            return childCount;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public long getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(long registerTime) {
            this.registerTime = registerTime;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
