/*
 * Generic paged response: data holds the page index and size, the total row count, the total page
 * count and a list of items of type T.
 */
package com.solvator.basiclib.net.model.basemodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponsePage<T> extends BaseResponse {

    private ResponsePageData<T> data;

    public ResponsePageData<T> getData() {
        return data;
    }

    public void setData(ResponsePageData<T> data) {
        this.data = data;
    }

    public static class ResponsePageData<T>{

        @SerializedName(value = "PageIndex",alternate = {"pageIndex"})
        private int PageIndex;
        @SerializedName(value = "PageSize",alternate = {"pageSize"})
        private int PageSize;
        /**
         * Accepts the widest set of total-count keys here: Total, RowCount, total, totalCount,
         * TotalCount or count. Endpoints that name the count differently therefore all fill
         * RowCount.
         */
        @SerializedName(value = "Total",alternate = {"RowCount", "total","totalCount","TotalCount","count"})
        private int RowCount;
        @SerializedName(value = "TotalPage",alternate = "TotalPages")
        private int TotalPages;
        /**
         * The item list also binds from orders, so an array under that key lands in the same List
         * field. If more than one of the listed keys appears, Gson keeps whichever it reads last.
         */
        @SerializedName(value = "List",alternate = {"Items", "items", "list","orders"})
        private List<T> List;

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getRowCount() {
            return RowCount;
        }

        public void setRowCount(int Total) {
            this.RowCount = Total;
        }

        public int getTotalPages() {
            return TotalPages;
        }

        public void setTotalPages(int TotalPage) {
            this.TotalPages = TotalPage;
        }

        public List<T> getList() {
            return List;
        }

        public void setList(List<T> List) {
            this.List = List;
        }


    }
}
