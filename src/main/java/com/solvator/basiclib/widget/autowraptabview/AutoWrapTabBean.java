/*
 * A mutable holder for one tab's display state, its identifiers and its brand info, with plain
 * getters and setters and no other logic.
 */
package com.solvator.basiclib.widget.autowraptabview;

import com.solvator.basiclib.net.model.newmodel.response.feed.BrandInfoBean;

/** a tab of an auto-wrapping tab view */
public class AutoWrapTabBean {

    private String title;
    /**
     * Stays 0 until set, which is the same as the first tab's index.
     */
    private int tabIndex;
    /**
     * False until set, so a new tab starts unselected.
     */
    private boolean select;
    private String category;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * The string fields start as null and stay null until their setters run.
     */
    private String id;
    private String ownerId;
    /**
     * Stored and returned exactly as given; nothing here reads its value.
     */
    private long settledPermissions;
    private BrandInfoBean brandInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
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
