package com.solvator.basiclib.net.model.newmodel.response;

public class BlogOperateBean {

    public static class DataBean {
        private int blogId;
        private int type;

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
    }
}
