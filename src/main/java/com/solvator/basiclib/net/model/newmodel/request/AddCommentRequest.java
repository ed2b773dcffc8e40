/*
 * Mutable request body for adding a comment to a blog: it carries a blog id, the text, a target
 * user id, a parent id and a list of attached file entries, all through plain getters and setters
 * with no checks.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import java.util.List;

public class AddCommentRequest {
    private int blogId;
    private String content;
    private int toUserId;
    private int parentId;
    /**
     * The setter keeps the caller's list reference rather than a copy; unset ints stay 0, and
     * unset content or files stay null.
     */
    private List<BlogCommentOrReplyOptions.FileInfoDto> files;

    public int getBlogId() {
        return blogId;
    }

    public void setBlogId(int blogId) {
        this.blogId = blogId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public List<BlogCommentOrReplyOptions.FileInfoDto> getFiles() {
        return files;
    }

    public void setFiles(List<BlogCommentOrReplyOptions.FileInfoDto> files) {
        this.files = files;
    }
}
