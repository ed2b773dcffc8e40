package com.solvator.basiclib.net.model.newmodel.response.feed;

public class SocialFeedPageResponse {
    private String minBlogId;
    private int totalCount;
    private String items;
    private String blogInfo;

    public String getMinBlogId() {
        return minBlogId;
    }

    public void setMinBlogId(String minBlogId) {
        this.minBlogId = minBlogId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public String getBlogInfo() {
        return blogInfo;
    }

    public void setBlogInfo(String blogInfo) {
        this.blogInfo = blogInfo;
    }
}
