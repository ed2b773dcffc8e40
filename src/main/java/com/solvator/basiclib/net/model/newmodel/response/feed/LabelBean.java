/*
 * Holds one label as mutable fields behind direct getters and setters, with the brand held in a
 * nested BrandInfoBean that stays null unless set. Lists and the nested object are returned by
 * reference, not copied, so edits made through a getter change the label itself.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

import java.util.List;

/**
 * A label (topic, symbol or brand) attached to a blog; brandInfo is set for brand labels, isLabelTop when the brand pinned the blog.
 */
public class LabelBean {
    private String id;
    private String name;
    private String title;
    /**
     * A bare int code that reads 0 when unset.
     */
    private int labelType;
    private String userId;
    private BrandInfoBean brandInfo;
    private boolean isLabelTop;
    /**
     * Kept as a raw String; no parsing or check happens here.
     */
    private String settledPermissions;
    /**
     * blogCount and category are plain ints, 0 when unset; blogCount is not derived from any list
     * here.
     */
    private int blogCount;
    /**
     * Null, not empty, when unset, so callers must check it before iterating.
     */
    private List<String> userListForLastComment;
    private int category;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLabelType() {
        return labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public BrandInfoBean getBrandInfo() {
        return brandInfo;
    }

    public void setBrandInfo(BrandInfoBean brandInfo) {
        this.brandInfo = brandInfo;
    }

    /**
     * The getter is named isIsLabelTop and the setter setIsLabelTop, following the field's is
     * prefix, so code reaching them by name must use these forms.
     */
    public boolean isIsLabelTop() {
        return isLabelTop;
    }

    public void setIsLabelTop(boolean isLabelTop) {
        this.isLabelTop = isLabelTop;
    }

    public String getSettledPermissions() {
        return settledPermissions;
    }

    public void setSettledPermissions(String settledPermissions) {
        this.settledPermissions = settledPermissions;
    }

    public int getBlogCount() {
        return blogCount;
    }

    public void setBlogCount(int blogCount) {
        this.blogCount = blogCount;
    }

    public List<String> getUserListForLastComment() {
        return userListForLastComment;
    }

    public void setUserListForLastComment(List<String> userListForLastComment) {
        this.userListForLastComment = userListForLastComment;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }
}
