/*
 * Holds one recommended user's base info, counts and two follow flags as mutable fields, each read
 * and written directly.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

public class RecommendUserInfoBean {
    private UserBaseInfoBean baseInfo;
    /**
     * blogCount and fansCount are Strings here, while suberCount and followerCount are ints and
     * RecommendUserResponse keeps blogCount and fansCount as doubles, so values copied between
     * these beans need converting.
     */
    private String blogCount;
    private String fansCount;
    private int cardType;
    private int suberCount;
    private int followerCount;

    public UserBaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(UserBaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public String getBlogCount() {
        return blogCount;
    }

    public void setBlogCount(String blogCount) {
        this.blogCount = blogCount;
    }

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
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

    /**
     * The flag setters here are setAttentionMe and setAttentionHe, without the Is that
     * RecommendUserResponse uses, so code that sets flags on both types must use each type's own
     * name. Both flags read false when unset.
     */
    private boolean isAttentionMe;

    public boolean isAttentionMe() {
        return isAttentionMe;
    }

    public void setAttentionMe(boolean isAttentionMe) {
        this.isAttentionMe = isAttentionMe;
    }

    private boolean isAttentionHe;

    public boolean isAttentionHe() {
        return isAttentionHe;
    }

    public void setAttentionHe(boolean isAttentionHe) {
        this.isAttentionHe = isAttentionHe;
    }
}
