/*
 * Wraps the result of a blog operation in one data field. DataBean holds a blog id, a type String,
 * a refresh code, and String fields for files, @-user ids and a character value. Every member is a
 * plain accessor with no checks.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class BlogOperateBean {

    /**
     * This field is null until set, so callers must check it before reading any DataBean field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int blogId;
        private String type;
        private int refreshCode;
        /**
         * files and atUserIds are single Strings, not lists. Any splitting into separate ids or
         * paths is left to the reader.
         */
        private String files;
        private String atUserIds;
        private String character;

        public int getBlogId() {
            return blogId;
        }

        public void setBlogId(int blogId) {
            this.blogId = blogId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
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
