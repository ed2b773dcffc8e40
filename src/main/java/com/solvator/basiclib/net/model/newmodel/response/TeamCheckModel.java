package com.solvator.basiclib.net.model.newmodel.response;

public class TeamCheckModel {
    private String removeAt;
    private String clear;
    private String addAll;
    private int indexOf;
    private String nickName;
    private int userId;
    private String avatarUrl;

    public String getRemoveAt() {
        return removeAt;
    }

    public void setRemoveAt(String removeAt) {
        this.removeAt = removeAt;
    }

    public String getClear() {
        return clear;
    }

    public void setClear(String clear) {
        this.clear = clear;
    }

    public String getAddAll() {
        return addAll;
    }

    public void setAddAll(String addAll) {
        this.addAll = addAll;
    }

    public int getIndexOf() {
        return indexOf;
    }

    public void setIndexOf(int indexOf) {
        this.indexOf = indexOf;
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

    public static class ItemsBean {
        private String removeAt;
        private String clear;
        private String addAll;
        private int indexOf;
        private String nickName;
        private int userId;
        private String avatarUrl;

        public String getRemoveAt() {
            return removeAt;
        }

        public void setRemoveAt(String removeAt) {
            this.removeAt = removeAt;
        }

        public String getClear() {
            return clear;
        }

        public void setClear(String clear) {
            this.clear = clear;
        }

        public String getAddAll() {
            return addAll;
        }

        public void setAddAll(String addAll) {
            this.addAll = addAll;
        }

        public int getIndexOf() {
            return indexOf;
        }

        public void setIndexOf(int indexOf) {
            this.indexOf = indexOf;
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
    }
}
