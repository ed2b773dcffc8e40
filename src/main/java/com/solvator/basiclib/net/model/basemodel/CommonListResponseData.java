/*
 * Holds one page of results: the item list plus the page index, page size, total row count and
 * total page count, each a plain field with a matching getter and setter.
 */
package com.solvator.basiclib.net.model.basemodel;

import java.util.List;

public class CommonListResponseData<T> {
    private List<T> Items;
    private int PageIndex;
    private int PageSize;
    private int RowCount;
    private int TotalPages;

    /**
     * Returns the stored reference, so it is null when no items were set, and callers share the
     * same list instance rather than a copy.
     */
    public List<T> getItems() {
        return Items;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public int getRowCount() {
        return RowCount;
    }

    public int getTotalPages() {
        return TotalPages;
    }

    public void setItems(List<T> items) {
        Items = items;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setRowCount(int rowCount) {
        RowCount = rowCount;
    }

    public void setTotalPages(int totalPages) {
        TotalPages = totalPages;
    }
}
