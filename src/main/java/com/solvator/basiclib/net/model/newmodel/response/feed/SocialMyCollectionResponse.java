package com.solvator.basiclib.net.model.newmodel.response.feed;

public class SocialMyCollectionResponse {
    private String items;
    private int minBlogId;
    private int totalCount;

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public int getMinBlogId() {
        return minBlogId;
    }

    public void setMinBlogId(int minBlogId) {
        this.minBlogId = minBlogId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
