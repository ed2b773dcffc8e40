/*
 * The popup flag and the item list come back untouched through their accessors. Each ItemsBean
 * carries an int broker id, a title String and an int label id, and all of them default when
 * absent.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * Brokers to promote: whether to show the popup, and the brokers.
 */
public class BrandListResponse {
    private boolean isShowPop;
    /**
     * The list is null until set, not empty, so callers iterating it must check first.
     */
    private List<ItemsBean> items;

    /**
     * The accessor names double the is prefix, isIsShowPop and setIsShowPop, and code calling them
     * must match exactly.
     */
    public boolean isIsShowPop() {
        return isShowPop;
    }

    public void setIsShowPop(boolean isShowPop) {
        this.isShowPop = isShowPop;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private int brokerId;
        private String title;
        private int labelId;

        public int getBrokerId() {
            return brokerId;
        }

        public void setBrokerId(int brokerId) {
            this.brokerId = brokerId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getLabelId() {
            return labelId;
        }

        public void setLabelId(int labelId) {
            this.labelId = labelId;
        }
    }
}
