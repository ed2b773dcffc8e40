/*
 * Holds a brand page profile: id, title, counts of fans, attention, collections, blogs and cards,
 * a tag list, an account role, an avatar, a registration area and FcoinIsBlocked. Four fields are
 * public, so code can change them without going through the setters.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class UserBrandModel {
    private int id;
    private String title;
    /**
     * Public and capitalised, unlike the private camel-case fields; getFansCount and setFansCount
     * read and write this same field.
     */
    public int FansCount;
    public int AttentionCount;
    private int collectCount;
    public int BlogCount;
    /**
     * Null until set; getTagList hands back this same list rather than a copy.
     */
    private List<String> tagList;
    private int accountRole;
    private String avatar;
    /**
     * A String, not a boolean, so checks must compare its text; it is null until set.
     */
    public String FcoinIsBlocked;
    /**
     * cardCount defaults to 0, like the other int counts, until set.
     */
    private int cardCount;
    private String registerArea;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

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

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getBlogCount() {
        return BlogCount;
    }

    public void setBlogCount(int BlogCount) {
        this.BlogCount = BlogCount;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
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

    public String getFcoinIsBlocked() {
        return FcoinIsBlocked;
    }

    public void setFcoinIsBlocked(String FcoinIsBlocked) {
        this.FcoinIsBlocked = FcoinIsBlocked;
    }

    public int getCardCount() {
        return cardCount;
    }

    public void setCardCount(int cardCount) {
        this.cardCount = cardCount;
    }

    public String getRegisterArea() {
        return registerArea;
    }

    public void setRegisterArea(String registerArea) {
        this.registerArea = registerArea;
    }
}
