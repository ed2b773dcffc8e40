/*
 * Holds a keyword search reply as plain fields that a JSON mapper or a caller fills through the
 * setters. The matching blogs sit one level down, in the nested BlogInfoBean, each as a BlogBean.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

import java.util.List;

/**
 * Search results by keyword; blogInfo holds the matching blogs and their total.
 */
public class SocialSearchAllResponse {
    private BlogInfoBean blogInfo;
    /**
     * Kept as a raw String, unlike the typed BlogBean list inside BlogInfoBean, and no code here
     * parses it.
     */
    private String items;
    /**
     * Stored apart from blogInfo's own totalCount, and neither setter updates the other, so the
     * two can differ.
     */
    private int totalCount;

    public BlogInfoBean getBlogInfo() {
        return blogInfo;
    }

    public void setBlogInfo(BlogInfoBean blogInfo) {
        this.blogInfo = blogInfo;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * The blogs that match.
     */
    public static class BlogInfoBean {
        private List<BlogBean> items;
        private int totalCount;

        public List<BlogBean> getItems() {
            return items;
        }

        public void setItems(List<BlogBean> items) {
            this.items = items;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
