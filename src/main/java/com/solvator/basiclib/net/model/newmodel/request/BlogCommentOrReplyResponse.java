/*
 * Pairs a string type tag with a data object of the nested CommentData type; both are plain fields
 * with getters and setters and stay null until set.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class BlogCommentOrReplyResponse {
    private String type;
    private BlogCommentOrReplyOptions.CommentData data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BlogCommentOrReplyOptions.CommentData getData() {
        return data;
    }

    public void setData(BlogCommentOrReplyOptions.CommentData data) {
        this.data = data;
    }
}
