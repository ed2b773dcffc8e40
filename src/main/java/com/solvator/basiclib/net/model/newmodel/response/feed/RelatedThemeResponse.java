/*
 * Holds one related theme's id, category, title, read and comment counts, and brand as mutable
 * fields; the brand is a BrandInfoBean that stays null when unset.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

/**
 * A theme related to a topic, as the related-theme block shows it.
 */
public class RelatedThemeResponse {
    /**
     * An int here, while BlogBean and LabelBean keep ids as Strings, so ids passed between them
     * need converting.
     */
    private int id;
    private int category;
    private String title;
    /**
     * readCount and commentCount are plain ints, 0 when unset.
     */
    private int readCount;
    private int commentCount;
    private BrandInfoBean brandInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public BrandInfoBean getBrandInfo() {
        return brandInfo;
    }

    public void setBrandInfo(BrandInfoBean brandInfo) {
        this.brandInfo = brandInfo;
    }
}
