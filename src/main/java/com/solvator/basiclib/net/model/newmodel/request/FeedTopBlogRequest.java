package com.solvator.basiclib.net.model.newmodel.request;

public class FeedTopBlogRequest {
    private int blogId;
    private String action;

    public int getBlogId() {
        return blogId;
    }

    public void setBlogId(int blogId) {
        this.blogId = blogId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
