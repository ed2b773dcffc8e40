/*
 * Mutable paging request for banners: callers either fill the three int fields through setters or
 * pass all three at once to the three-argument constructor.
 */
package com.solvator.basiclib.net.model.newmodel.request;

/**
 * Page of banners for one location.
 */
public class BannerRequest {
    private int pageIndex;
    private int pageSize;
    private int locationType;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public BannerRequest() {
    }

    /**
     * Arguments go in the order index, size, location type, so new BannerRequest(1, 20, 3) gives
     * pageIndex 1, pageSize 20 and locationType 3; the no-argument constructor leaves all three at
     * 0.
     */
    public BannerRequest(int pageIndex, int pageSize, int locationType) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.locationType = locationType;
    }
}
