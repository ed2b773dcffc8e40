/*
 * Request body for an investor ranking page: a request type number plus a payload with paging,
 * sort, direction, nickname and time range settings, each readable and writable. The nested class
 * named GetInvestorRankV3RequestType is the payload held in requestData.
 */
package com.solvator.basiclib.net.model.oldmodel;

public class GetInvestorRankV3RequestDateType {
    private int requestType;
    private GetInvestorRankV3RequestType requestData;

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public GetInvestorRankV3RequestType getRequestData() {
        return requestData;
    }

    public void setRequestData(GetInvestorRankV3RequestType requestData) {
        this.requestData = requestData;
    }

    /**
     * Every int starts at 0 and nickName at null, and no range is checked, so a zero pageSize or a
     * negative pageIndex goes out exactly as set.
     */
    public static class GetInvestorRankV3RequestType {
        private int pageIndex;
        private int pageSize;
        private int sortType;
        private int directionType;
        private String nickName;
        private int timeRange;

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

        public int getSortType() {
            return sortType;
        }

        /**
         * sortType and directionType are plain ints with no link in this class to any set of
         * constants, so whatever code is set is sent.
         */
        public void setSortType(int sortType) {
            this.sortType = sortType;
        }

        public int getDirectionType() {
            return directionType;
        }

        public void setDirectionType(int directionType) {
            this.directionType = directionType;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getTimeRange() {
            return timeRange;
        }

        public void setTimeRange(int timeRange) {
            this.timeRange = timeRange;
        }
    }
}
