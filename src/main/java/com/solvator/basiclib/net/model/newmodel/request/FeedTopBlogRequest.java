/*
 * Pairs a blog id with an int action code, both 0 until set, through plain getters and setters.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class FeedTopBlogRequest {
    private int blogId;
    private int action;

    public int getBlogId() {
        return blogId;
    }

    public void setBlogId(int blogId) {
        this.blogId = blogId;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
