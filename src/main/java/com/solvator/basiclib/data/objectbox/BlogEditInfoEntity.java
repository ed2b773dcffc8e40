/*
 * Row of a saved blog draft in the object store. It holds the draft's title, body, edit info and
 * photo strings, the userId, blogId and atUserId strings, its long-blog flag, its comment setting
 * and a to-many link to its chosen labels. Plain getters and setters give access to each stored
 * field.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;

/**
 * A saved blog draft of a user.
 */
@Entity
public class BlogEditInfoEntity {
    /**
     * Store key; 0 until the draft is first put, when the store assigns it.
     */
    @Id
    public long id;
    private long createTime;
    private String userId;
    private String blogId;
    private String atUserId;
    private String editInfo;
    private String photoModels;
    private String blogBody;
    private String blogTitle;
    private boolean isLongBlog;
    private int commentRight;

    /**
     * Labels are linked by the store rather than copied into this row; changes to the link are
     * saved when the draft is put.
     */
    public ToMany<BlogLabelsEntity> blogLabels = new ToMany<>(this, BlogEditInfoEntity_.blogLabels);

    /**
     * Set by the store when the draft is put or read, which lets blogLabels load its labels; it is
     * not a stored field.
     */
    transient BoxStore __boxStore;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBlogId() {
        return blogId;
    }

    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    public String getAtUserId() {
        return atUserId;
    }

    public void setAtUserId(String atUserId) {
        this.atUserId = atUserId;
    }

    public String getEditInfo() {
        return editInfo;
    }

    public void setEditInfo(String editInfo) {
        this.editInfo = editInfo;
    }

    public String getPhotoModels() {
        return photoModels;
    }

    public void setPhotoModels(String photoModels) {
        this.photoModels = photoModels;
    }

    public String getBlogBody() {
        return blogBody;
    }

    public void setBlogBody(String blogBody) {
        this.blogBody = blogBody;
    }

    public String getBlogTitle() {
        return blogTitle;
    }

    public void setBlogTitle(String blogTitle) {
        this.blogTitle = blogTitle;
    }

    public boolean isLongBlog() {
        return isLongBlog;
    }

    public void setLongBlog(boolean longBlog) {
        isLongBlog = longBlog;
    }

    public int getCommentRight() {
        return commentRight;
    }

    public void setCommentRight(int commentRight) {
        this.commentRight = commentRight;
    }
}
