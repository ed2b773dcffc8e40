/*
 * Models a paged response whose data object holds the page index and size, total rows and pages, a
 * typed item list and an extra list of brokers. Gson's SerializedName alternates let one class
 * read several key spellings for each figure, while serialization always writes the primary names
 * such as Total and List. The nested ResponsePageData here is a separate type from the one in
 * ResponsePage, so the two cannot be used in place of each other.
 */
package com.solvator.basiclib.net.model.basemodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseFollowerPage<T> extends BaseResponse {

    private ResponsePageData<T> data;

    public ResponsePageData<T> getData() {
        return data;
    }

    public void setData(ResponsePageData<T> data) {
        this.data = data;
    }

    public static class ResponsePageData<T>{

        @SerializedName(value = "PageIndex",alternate = "pageIndex")
        private int PageIndex;
        @SerializedName(value = "PageSize",alternate = "pageSize")
        private int PageSize;
        /**
         * The total row count is read from Total, RowCount or total and exposed through
         * getRowCount and setRowCount; the setter's parameter name follows the JSON key, not the
         * field.
         */
        @SerializedName(value = "Total",alternate = {"RowCount", "total"})
        private int RowCount;
        @SerializedName(value = "TotalPage",alternate = "TotalPages")
        private int TotalPages;
        @SerializedName(value = "List",alternate = {"Items", "items", "list"})
        private List<T> List;
        /**
         * Has no annotation, so only the key brokers is matched; each entry gives a broker id and
         * a name.
         */
        private List<BrokersBean> brokers;

        public List<BrokersBean> getBrokers() {
            return brokers;
        }

        public void setBrokers(List<BrokersBean> brokers) {
            this.brokers = brokers;
        }

        public static class BrokersBean {

            private int BrokerId;
            private String BrokerName;

            public int getBrokerId() {
                return BrokerId;
            }

            public void setBrokerId(int brokerId) {
                BrokerId = brokerId;
            }

            public String getBrokerName() {
                return BrokerName;
            }

            public void setBrokerName(String brokerName) {
                BrokerName = brokerName;
            }
        }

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
