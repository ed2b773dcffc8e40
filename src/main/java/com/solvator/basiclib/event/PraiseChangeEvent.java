/*
 * Event giving a comment's like state: the comment id, whether it is liked, and the like count.
 * The constructor sets all three together, and a setter can replace each one.
 */
package com.solvator.basiclib.event;

/**
 * desc   : 评论点赞改变事件
 */
public class PraiseChangeEvent {

    private int commentId;
    private boolean isLike;
    private int likeCount;

    /**
     * Nothing ties likeCount to isLike; the sender must supply both values consistently.
     */
    public PraiseChangeEvent(int commentId, boolean isLike, int likeCount) {
        this.commentId = commentId;
        this.isLike = isLike;
        this.likeCount = likeCount;
    }

    public int getCommentId() {
        return commentId;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
