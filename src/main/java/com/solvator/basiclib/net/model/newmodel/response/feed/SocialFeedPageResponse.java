/*
 * Holds one page of blogs as a list of BlogBean together with its paging values; the list is
 * returned by reference and is null, not empty, when unset.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

import java.util.List;

/**
 * A page of blogs: the blogs, the total and the id to page on from.
 */
public class SocialFeedPageResponse {
    /**
     * minBlogId here and lastBlogId below are Strings, while SocialMyCollectionResponse and
     * SocialRecommendFeedNewResponse keep minBlogId as an int.
     */
    private String minBlogId;
    private int totalCount;
    private List<BlogBean> items;
    /**
     * Kept as a raw String with no parsing here.
     */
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

    public List<BlogBean> getItems() {
        return items;
    }

    public void setItems(List<BlogBean> items) {
        this.items = items;
    }

    public String getBlogInfo() {
        return blogInfo;
    }

    public void setBlogInfo(String blogInfo) {
        this.blogInfo = blogInfo;
    }

    private String lastBlogId;

    public String getLastBlogId() {
        return lastBlogId;
    }

    public void setLastBlogId(String lastBlogId) {
        this.lastBlogId = lastBlogId;
    }
}
