/*
 * Holds one relation entry keyed by a string IM ID rather than an integer user ID. It has separate
 * attention and subscription statuses, plus a thumbnail avatar URL and a nickname.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class IMUserRelationsAll {
    /**
     * Both status fields are plain ints, and no range is enforced here. Zero is their default when
     * a value was never set.
     */
    private int attentionStatus;
    private int subscriptionStatus;
    private String imId;
    private String avatarUrlThumbnail;
    private String nickName;

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public int getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(int subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getAvatarUrlThumbnail() {
        return avatarUrlThumbnail;
    }

    public void setAvatarUrlThumbnail(String avatarUrlThumbnail) {
        this.avatarUrlThumbnail = avatarUrlThumbnail;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
