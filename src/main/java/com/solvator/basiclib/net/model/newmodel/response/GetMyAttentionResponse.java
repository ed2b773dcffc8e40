/*
 * Describes one entry of a relationship list: the other user's SocialUserInfo, a creation time
 * kept as a string, three boolean flags and an int relationshipWithObserver. The booleans default
 * to false and the int to 0 when they are never set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class GetMyAttentionResponse {
    private SocialUserInfo userInfo;
    private String createTime;
    private boolean attentionHe;
    private boolean attentionMe;
    private boolean isNew;

    public SocialUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(SocialUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isAttentionHe() {
        return attentionHe;
    }

    public void setAttentionHe(boolean attentionHe) {
        this.attentionHe = attentionHe;
    }

    public boolean isAttentionMe() {
        return attentionMe;
    }

    public void setAttentionMe(boolean attentionMe) {
        this.attentionMe = attentionMe;
    }

    /**
     * The getter isNew and setter setNew follow the JavaBean pattern for a boolean property named
     * new, even though the field itself is called isNew.
     */
    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    /**
     * Plain int with no constants defined here, so 0 cannot be told apart from a value that was
     * never set.
     */
    private int relationshipWithObserver;

    public int getRelationshipWithObserver() {
        return relationshipWithObserver;
    }

    public void setRelationshipWithObserver(int relationshipWithObserver) {
        this.relationshipWithObserver = relationshipWithObserver;
    }
}
