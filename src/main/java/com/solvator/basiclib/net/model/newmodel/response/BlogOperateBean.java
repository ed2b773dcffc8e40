package com.solvator.basiclib.net.model.newmodel.response;

public class BlogOperateBean {

    public static class DataBean {
        private int blogId;
        private int type;
        private int refreshCode;
        private String files;
        private String atUserIds;
        private String character;

        public int getBlogId() {
            return blogId;
        }

        public void setBlogId(int blogId) {
            this.blogId = blogId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getRefreshCode() {
            return refreshCode;
        }

        public void setRefreshCode(int refreshCode) {
            this.refreshCode = refreshCode;
        }

        public String getFiles() {
            return files;
        }

        public void setFiles(String files) {
            this.files = files;
        }

        public String getAtUserIds() {
            return atUserIds;
        }

        public void setAtUserIds(String atUserIds) {
            this.atUserIds = atUserIds;
        }

        public String getCharacter() {
            return character;
        }

        public void setCharacter(String character) {
            this.character = character;
        }
    }
}
