/*
 * Holds a user's profile: a typed base-info bean from MicroBlogModelSocial2, four int counters,
 * and a set of identity fields declared further down. Each value sits behind a plain getter and
 * setter.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class SocialUserInfo {
    /**
     * A typed bean, unlike SocialRecommendFeedResponse.ItemsBean.userBaseInfo, which is a raw
     * String; null until setBaseInfo runs.
     */
    private MicroBlogModelSocial2.UserBaseInfoBean baseInfo;
    /**
     * The counters are ints that default to 0, so an unset count reads the same as a real zero.
     */
    private int attentionCount;
    private int fansCount;
    private int blogCount;
    private int collectCount;

    public MicroBlogModelSocial2.UserBaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(MicroBlogModelSocial2.UserBaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getBlogCount() {
        return blogCount;
    }

    public void setBlogCount(int blogCount) {
        this.blogCount = blogCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    /**
     * An int here, as in SocialRankModel.UserInfoBean, while SocialLablesListModel keeps userId as
     * a String.
     */
    private int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    private String intro;

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    private int accountRole;

    public int getAccountRole() {
        return accountRole;
    }

    public void setAccountRole(int accountRole) {
        this.accountRole = accountRole;
    }

    /**
     * A plain int; setFlag accepts any value without a range check.
     */
    private int flag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Only the thumbnail URL sits at this level; SocialRankModel.UserInfoBean holds a full
     * avatarUrl instead.
     */
    private String avatarUrlThumbnail;

    public String getAvatarUrlThumbnail() {
        return avatarUrlThumbnail;
    }

    public void setAvatarUrlThumbnail(String avatarUrlThumbnail) {
        this.avatarUrlThumbnail = avatarUrlThumbnail;
    }
}
