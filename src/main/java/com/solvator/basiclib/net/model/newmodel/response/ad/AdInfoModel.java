/*
 * Holds one ad entry as plain fields, each with a getter and a setter: image text with a width and
 * height, a link, a title, an expiry value, and the counters index, minBlogId and totalCount next
 * to a list of strings. No field is derived from another, so code that changes the image must also
 * set its width and height.
 */
package com.solvator.basiclib.net.model.newmodel.response.ad;

import java.util.List;

public class AdInfoModel {
    private String image;
    private int id;
    private int index;
    /**
     * Width and height stay 0 until set, so code that computes an aspect ratio from them must
     * handle a zero height.
     */
    private int imageWidth;
    private int imageHeight;
    private String mainLink;
    /**
     * items is a single String, separate from the List of strings in list; the two are not kept in
     * step.
     */
    private String items;
    private int minBlogId;
    private int totalCount;
    private List<String> list;
    /**
     * A long, so the value is not limited to int range; this class does not fix its unit.
     */
    private long expiredTime;
    private String title;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public String getMainLink() {
        return mainLink;
    }

    public void setMainLink(String mainLink) {
        this.mainLink = mainLink;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public int getMinBlogId() {
        return minBlogId;
    }

    public void setMinBlogId(int minBlogId) {
        this.minBlogId = minBlogId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
