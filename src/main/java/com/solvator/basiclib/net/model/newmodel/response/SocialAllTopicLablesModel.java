/*
 * Holds a list of topic categories, each with a category key, a display name and a sort number.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * All topic categories, as the add-theme screen lists them.
 */
public class SocialAllTopicLablesModel {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String category;
        private String displayName;
        /**
         * sortNum is a String, so sorting it as text puts "10" before "9"; parse it to a number to
         * put 9 before 10. The list keeps the order in which it was set.
         */
        private String sortNum;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getSortNum() {
            return sortNum;
        }

        public void setSortNum(String sortNum) {
            this.sortNum = sortNum;
        }
    }
}
