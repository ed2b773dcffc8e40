package com.solvator.basiclib.net.model.newmodel.response.feed;

/**
 * One entry of a user's activity list: a blog, or (eventCode 3) a comment together with the blog it was made on.
 */
public class UserComplexResponse {
    private int eventCode;
    private BlogBean blogItem;
    private CommentInfoBean commentItem;
    private String items;

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public BlogBean getBlogItem() {
        return blogItem;
    }

    public void setBlogItem(BlogBean blogItem) {
        this.blogItem = blogItem;
    }

    public CommentInfoBean getCommentItem() {
        return commentItem;
    }

    public void setCommentItem(CommentInfoBean commentItem) {
        this.commentItem = commentItem;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }
}
