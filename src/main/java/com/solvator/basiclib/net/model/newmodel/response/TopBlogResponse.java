/*
 * Holds one top entry with an id, a title and a files text, plus a list of ItemsBean blog entries.
 * Each entry carries its id as text, a title, an intro, a list of FileBean attachments, a
 * long-blog flag, the author's base info and a creation time. There are only get and set pairs,
 * with no checks or derived values. The outer files is a single String while each item's files is
 * a list, so the two must be read differently.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class TopBlogResponse {
    /**
     * Uses the fully qualified java.util.List because List is not imported in this file; null
     * until set.
     */
    private java.util.List<ItemsBean> items;
    private int id;
    private String title;
    /**
     * A single string, unlike the list of FileBean held on each item.
     */
    private String files;

    public java.util.List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(java.util.List<ItemsBean> items) {
        this.items = items;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    /**
     * Static nested entry; some of its fields are declared between accessors, which has no effect
     * on behaviour.
     */
    public static class ItemsBean {
        /**
         * Id kept as text here, while the outer id is an int.
         */
        private String id;
        private String title;
        private java.util.List<com.solvator.basiclib.net.model.newmodel.response.feed.FileBean> files;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public java.util.List<com.solvator.basiclib.net.model.newmodel.response.feed.FileBean> getFiles() {
            return files;
        }

        public void setFiles(java.util.List<com.solvator.basiclib.net.model.newmodel.response.feed.FileBean> files) {
            this.files = files;
        }

        private String intro;

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        /**
         * The getter isLongBlog and setter setLongBlog make bean tools see a property called
         * longBlog.
         */
        private boolean isLongBlog;

        public boolean isLongBlog() {
            return isLongBlog;
        }

        public void setLongBlog(boolean isLongBlog) {
            this.isLongBlog = isLongBlog;
        }

        private com.solvator.basiclib.net.model.newmodel.response.feed.UserBaseInfoBean userBaseInfo;

        public com.solvator.basiclib.net.model.newmodel.response.feed.UserBaseInfoBean getUserBaseInfo() {
            return userBaseInfo;
        }

        public void setUserBaseInfo(com.solvator.basiclib.net.model.newmodel.response.feed.UserBaseInfoBean userBaseInfo) {
            this.userBaseInfo = userBaseInfo;
        }

        /**
         * Creation time kept as text and not parsed.
         */
        private String createTime;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
