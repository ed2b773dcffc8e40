/*
 * Holds one profile's counters, role, avatar, register area, reward pool balance and tag pictures.
 * Four fields are public and also have getters and setters, so writing the field directly and
 * calling the setter have the same effect. TagListBean entries each carry only a picture string.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * Profile summary of the mine tab: counters, role, tags and F-coin state.
 */
public class PersonalInfoBean {
    /**
     * The public names keep their capital letters, but the accessors use camel case, so
     * getFansCount reads FansCount.
     */
    public int FansCount;
    public int AttentionCount;
    public int BlogCount;
    /**
     * Reads as false when unset. Its getter, isFcoinIsBlocked, keeps the doubled "Is" of the field
     * name.
     */
    public boolean FcoinIsBlocked;
    private int collectCount;
    private int cardCount;
    /**
     * A plain int; no role values are defined or checked here, and unset it reads as 0.
     */
    private int accountRole;
    private String avatar;
    private String registerArea;
    /**
     * Held as a double, so sums can show binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double rewardPoolBalance;
    /**
     * Stays null until set, so code reading tags must handle null as well as an empty list.
     */
    private List<TagListBean> tagList;

    public int getFansCount() {
        return FansCount;
    }

    public void setFansCount(int FansCount) {
        this.FansCount = FansCount;
    }

    public int getAttentionCount() {
        return AttentionCount;
    }

    public void setAttentionCount(int AttentionCount) {
        this.AttentionCount = AttentionCount;
    }

    public int getBlogCount() {
        return BlogCount;
    }

    public void setBlogCount(int BlogCount) {
        this.BlogCount = BlogCount;
    }

    public boolean isFcoinIsBlocked() {
        return FcoinIsBlocked;
    }

    public void setFcoinIsBlocked(boolean FcoinIsBlocked) {
        this.FcoinIsBlocked = FcoinIsBlocked;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getCardCount() {
        return cardCount;
    }

    public void setCardCount(int cardCount) {
        this.cardCount = cardCount;
    }

    public int getAccountRole() {
        return accountRole;
    }

    public void setAccountRole(int accountRole) {
        this.accountRole = accountRole;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRegisterArea() {
        return registerArea;
    }

    public void setRegisterArea(String registerArea) {
        this.registerArea = registerArea;
    }

    public double getRewardPoolBalance() {
        return rewardPoolBalance;
    }

    public void setRewardPoolBalance(double rewardPoolBalance) {
        this.rewardPoolBalance = rewardPoolBalance;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagListBean> tagList) {
        this.tagList = tagList;
    }

    public static class TagListBean {
        public String Picture;

        public String getPicture() {
            return Picture;
        }

        public void setPicture(String Picture) {
            this.Picture = Picture;
        }
    }
}
