/*
 * Holds one comment as mutable fields behind direct getters and setters; its author and
 * attachments reuse UserBaseInfoBean and FileBean, the same types BlogBean uses.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

/**
 * A hot comment under a blog: its text, author and attachments.
 */
public class CommentInfoBean {
    private String id;
    private String body;
    /**
     * likesCount and totalCount are plain ints, 0 when unset; nothing here derives them from other
     * fields.
     */
    private int likesCount;
    private int totalCount;
    private UserBaseInfoBean userBaseInfo;
    /**
     * Written with the full java.util.List name because the file imports nothing; null when unset.
     */
    private java.util.List<FileBean> files;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public UserBaseInfoBean getUserBaseInfo() {
        return userBaseInfo;
    }

    public void setUserBaseInfo(UserBaseInfoBean userBaseInfo) {
        this.userBaseInfo = userBaseInfo;
    }

    public java.util.List<FileBean> getFiles() {
        return files;
    }

    public void setFiles(java.util.List<FileBean> files) {
        this.files = files;
    }
    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
