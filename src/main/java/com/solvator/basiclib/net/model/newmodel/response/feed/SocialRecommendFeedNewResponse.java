package com.solvator.basiclib.net.model.newmodel.response.feed;

import java.util.List;

public class SocialRecommendFeedNewResponse {
    private String blog;
    private int sourceId;
    private String id;
    private String baseInfo;
    private int blogCount;
    private int fansCount;
    private int recommendReason;
    private int cardType;
    private int suberCount;
    private int followerCount;
    private List<String> items;
    private int minBlogId;

    public String getBlog() {
        return blog;
    }

    public void setBlog(String blog) {
        this.blog = blog;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(String baseInfo) {
        this.baseInfo = baseInfo;
    }

    public int getBlogCount() {
        return blogCount;
    }

    public void setBlogCount(int blogCount) {
        this.blogCount = blogCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(int recommendReason) {
        this.recommendReason = recommendReason;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getSuberCount() {
        return suberCount;
    }

    public void setSuberCount(int suberCount) {
        this.suberCount = suberCount;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public int getMinBlogId() {
        return minBlogId;
    }

    public void setMinBlogId(int minBlogId) {
        this.minBlogId = minBlogId;
    }
}
