package com.solvator.basiclib.net.model.newmodel.response.feed;

public class RecommendUserInfoBean {
    private String baseInfo;
    private int blogCount;
    private int fansCount;
    private int cardType;
    private int suberCount;
    private int followerCount;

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
}
