/*
 * Carries a paged answer as accessors only: nothing here computes page counts or checks that the
 * list length fits pageSize.
 */
package com.solvator.basiclib.net.model.basemodel;

import java.util.List;

/**
 * Paged payload: data.list with data.total rows in pages of data.pageSize.
 */
public class ResponsePageCommon<T> extends BaseResponse {
    private PageData<T> data;

    public PageData<T> getData() {
        return data;
    }

    public void setData(PageData<T> data) {
        this.data = data;
    }

    public static class PageData<T> {
        /**
         * Fields start at 0 and null until set; a caller deriving pages rounds up, so total 45
         * with pageSize 20 gives 3 pages, and pageSize 0 must be guarded before dividing.
         */
        private int total;
        private int pageSize;
        private List<T> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public List<T> getList() {
            return list;
        }

        public void setList(List<T> list) {
            this.list = list;
        }
    }
}
