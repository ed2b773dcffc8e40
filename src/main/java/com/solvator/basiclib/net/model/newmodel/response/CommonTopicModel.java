/*
 * Describes one topic: id, icon, title, intro, creation time, read and comment counts, category,
 * owner id, brand info, follow data, and top, new and cover fields. Each is a plain field with a
 * getter and setter, except the follow data, which only has getters.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.newmodel.response.feed.BrandInfoBean;

public class CommonTopicModel {
    private int id;
    private String icon;
    private String title;
    private String intro;
    /**
     * Creation time is kept as an unparsed string.
     */
    private String createTime;
    /**
     * Read and comment counts are long, while followedCount is an int.
     */
    private long readCount;
    private long commentCount;
    private int category;
    private int userId;
    private BrandInfoBean brandInfo;
    /**
     * followedCount and isFollowed have getters but no setters, so they stay 0 and false unless
     * something writes the fields directly, such as a reflection-based deserializer.
     */
    private int followedCount;
    private boolean isFollowed;

    public int getFollowedCount() {
        return followedCount;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getReadCount() {
        return readCount;
    }

    public void setReadCount(long readCount) {
        this.readCount = readCount;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public BrandInfoBean getBrandInfo() {
        return brandInfo;
    }

    public void setBrandInfo(BrandInfoBean brandInfo) {
        this.brandInfo = brandInfo;
    }

    /**
     * isTop, isNew and cover are declared beside their accessors further down; the boolean setters
     * drop the is prefix, as setTop and setNew.
     */
    private boolean isTop;

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean isTop) {
        this.isTop = isTop;
    }

    private boolean isNew;

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    private String cover;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
