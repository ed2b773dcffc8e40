/*
 * Holds one user's public profile: identity, name, two avatar URLs, role and type codes,
 * certification and intro text, two int flag fields and a list of TagBean badges. All members are
 * plain stored values behind accessors, and nothing is computed or validated.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

/**
 * The author (or liker, or commenter) of a feed item as the feed sends it; flag bit 2 marks a settled brand.
 */
public class UserBaseInfoBean {
    private String userId;
    private String nickName;
    private String avatarUrl;
    /**
     * A separate URL from avatarUrl; neither getter falls back to the other when one is null.
     */
    private String avatarUrlThumbnail;
    private int accountRole;
    private int userType;
    /**
     * A single String, not a list, so any splitting into entries happens outside this class.
     */
    private String certifications;
    private String userIntro;
    /**
     * Read as bits per the class comment, so other bits may be set at the same time; a test must
     * mask the value rather than compare all of it.
     */
    private int flag;
    /**
     * Null until set; getTagList returns the stored list itself, so a caller's edits change this
     * object.
     */
    private java.util.List<TagBean> tagList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarUrlThumbnail() {
        return avatarUrlThumbnail;
    }

    public void setAvatarUrlThumbnail(String avatarUrlThumbnail) {
        this.avatarUrlThumbnail = avatarUrlThumbnail;
    }

    public int getAccountRole() {
        return accountRole;
    }

    public void setAccountRole(int accountRole) {
        this.accountRole = accountRole;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getCertifications() {
        return certifications;
    }

    public void setCertifications(String certifications) {
        this.certifications = certifications;
    }

    public String getUserIntro() {
        return userIntro;
    }

    public void setUserIntro(String userIntro) {
        this.userIntro = userIntro;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public java.util.List<TagBean> getTagList() {
        return tagList;
    }

    public void setTagList(java.util.List<TagBean> tagList) {
        this.tagList = tagList;
    }

    /**
     * A second int flag, distinct from flag; the two are stored apart and neither setter touches
     * the other.
     */
    private int userFlag;

    public int getUserFlag() {
        return userFlag;
    }

    public void setUserFlag(int userFlag) {
        this.userFlag = userFlag;
    }
}
