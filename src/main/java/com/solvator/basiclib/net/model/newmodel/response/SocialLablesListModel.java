/*
 * Holds a list of label entries, each pairing String ids, a title and a category with a long
 * permission value and a brand record taken from the feed package.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.newmodel.response.feed.BrandInfoBean;

import java.util.List;

/**
 * A page of labels of one category or of a search.
 */
public class SocialLablesListModel {
    /**
     * Null until setItems runs; getItems returns the stored list itself, so edits made through it
     * change this model.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        /**
         * id and userId are Strings, while SocialRankModel.UserInfoBean keeps userId as an int.
         */
        private String id;
        private String title;
        private String category;
        private String userId;
        /**
         * Held as a long, so values beyond the int maximum of 2147483647 fit; it reads 0 when
         * unset.
         */
        private long settledPermissions;
        /**
         * Null until setBrandInfo runs.
         */
        private BrandInfoBean brandInfo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public long getSettledPermissions() {
            return settledPermissions;
        }

        public void setSettledPermissions(long settledPermissions) {
            this.settledPermissions = settledPermissions;
        }

        public BrandInfoBean getBrandInfo() {
            return brandInfo;
        }

        public void setBrandInfo(BrandInfoBean brandInfo) {
            this.brandInfo = brandInfo;
        }
    }
}
