/*
 * Holds one recommend-feed entry as mutable fields behind direct accessors, with the same fields
 * serving every kind of card. Fields that a card does not use stay at their Java defaults: null
 * for blog, baseInfo and the strings, 0 for numbers and false for flags. Callers choose what to
 * read by type and must still null-check blog and baseInfo. The first fifteen fields match
 * RecommendUserResponse one for one.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

import java.util.List;

/**
 * One entry of the recommend feed: its card type (1 blog, 4 recommended users, ...), the blog or the user it shows, counts, relation and why it is recommended (extension holds the users of a type-4 card as JSON).
 */
public class SocialRecommendFeedNewResponse {
    /**
     * Read this before reading blog or baseInfo; an unset type reads 0.
     */
    private int type;
    /**
     * Null on entries that carry no blog.
     */
    private BlogBean blog;
    private int sourceId;
    private String id;
    private UserBaseInfoBean baseInfo;
    /**
     * blogCount and fansCount are doubles, so a whole count comes back as, for example, 12.0 and
     * must be formatted for display.
     */
    private double blogCount;
    private double fansCount;
    private int recommendReason;
    private String recommendReasonDetail;
    /**
     * A raw String that nothing here parses; a null or malformed value has to be handled wherever
     * it is parsed.
     */
    private String extension;
    private int cardType;
    private int suberCount;
    private int followerCount;
    /**
     * Both flags read false when unset; the setters are setIsAttentionHe and setIsAttentionMe.
     */
    private boolean isAttentionHe;
    private boolean isAttentionMe;
    /**
     * items, a list of strings, and the int minBlogId are the two fields RecommendUserResponse
     * lacks; they read null and 0 when unset.
     */
    private List<String> items;
    private int minBlogId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BlogBean getBlog() {
        return blog;
    }

    public void setBlog(BlogBean blog) {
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

    public UserBaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(UserBaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public double getBlogCount() {
        return blogCount;
    }

    public void setBlogCount(double blogCount) {
        this.blogCount = blogCount;
    }

    public double getFansCount() {
        return fansCount;
    }

    public void setFansCount(double fansCount) {
        this.fansCount = fansCount;
    }

    public int getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(int recommendReason) {
        this.recommendReason = recommendReason;
    }

    public String getRecommendReasonDetail() {
        return recommendReasonDetail;
    }

    public void setRecommendReasonDetail(String recommendReasonDetail) {
        this.recommendReasonDetail = recommendReasonDetail;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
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

    public boolean isAttentionHe() {
        return isAttentionHe;
    }

    public void setIsAttentionHe(boolean isAttentionHe) {
        this.isAttentionHe = isAttentionHe;
    }

    public boolean isAttentionMe() {
        return isAttentionMe;
    }

    public void setIsAttentionMe(boolean isAttentionMe) {
        this.isAttentionMe = isAttentionMe;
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
