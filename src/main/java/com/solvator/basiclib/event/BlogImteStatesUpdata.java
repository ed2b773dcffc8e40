/*
 * Event carrying one user's state for one blog: the user id, the blog id, and three flags for
 * attention, favorites and praise. The constructor sets every field, and each field has a plain
 * getter and setter, so a receiver can change the event after it is posted. No value is checked or
 * derived.
 */
package com.solvator.basiclib.event;

public class BlogImteStatesUpdata {
    private int userId;             //userid
    private int blogId;             //blogid
    private boolean isAttention;    //是否关注
    private boolean isFavorites;    //是否收藏
    private boolean isParise;       //是否点赞

    /**
     * User id comes before blog id, and both are int, so passing them in swapped order still
     * compiles and goes unnoticed.
     */
    public BlogImteStatesUpdata(int userId, int blogId, boolean isAttention, boolean isFavorites, boolean isParise) {
        this.userId = userId;
        this.blogId = blogId;
        this.isAttention = isAttention;
        this.isFavorites = isFavorites;
        this.isParise = isParise;
    }

    public int getBlogId() {
        return blogId;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public boolean isFavorites() {
        return isFavorites;
    }

    public boolean isParise() {
        return isParise;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public void setBlogId(int blogId) {
        this.blogId = blogId;
    }

    public void setFavorites(boolean favorites) {
        isFavorites = favorites;
    }

    public void setParise(boolean parise) {
        isParise = parise;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
