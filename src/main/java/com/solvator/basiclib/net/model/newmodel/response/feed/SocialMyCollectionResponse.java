/*
 * Holds one page of saved items, where each ItemsBean wraps a single BlogBean, together with the
 * count, minBlogId and totalCount ints. The item list is returned by reference and is null when
 * unset.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

import java.util.List;

/**
 * A page of the user's saved items; each item wraps the saved blog.
 */
public class SocialMyCollectionResponse {
    private List<ItemsBean> items;
    /**
     * count and totalCount are separate ints; nothing here ties either one to the size of items.
     */
    private int count;
    private int minBlogId;
    private int totalCount;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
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

    /**
     * One saved item.
     */
    public static class ItemsBean {
        /**
         * Null unless set, so each item's blog must be checked before use.
         */
        private BlogBean blog;

        public BlogBean getBlog() {
            return blog;
        }

        public void setBlog(BlogBean blog) {
            this.blog = blog;
        }
    }

    /**
     * A top-level blog held apart from the blogs inside items; setting one never changes the
     * other.
     */
    private BlogBean blog;

    public BlogBean getBlog() {
        return blog;
    }

    public void setBlog(BlogBean blog) {
        this.blog = blog;
    }
}
