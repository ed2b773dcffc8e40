/*
 * Request body for a customer follow report: a request type number and a payload of three int
 * account identifiers.
 */
package com.solvator.basiclib.net.model.oldmodel;

/**
 * Like the other envelopes without a base class, it holds its own requestType rather than
 * inheriting one.
 */
public class GetCustomerFollowReportRequestDataType {
    private GetCustomerFollowReportRequestData requestData;
    private int requestType;

    public GetCustomerFollowReportRequestData getRequestData() {
        return requestData;
    }

    public void setRequestData(GetCustomerFollowReportRequestData requestData) {
        this.requestData = requestData;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    /**
     * The payload has setters only, so once set its three ints can be read back only through
     * reflection; any int left unset stays 0.
     */
    public static class GetCustomerFollowReportRequestData {
        private int traderUserID;
        private int traderAccountIndex;
        private int customerAccountIndex;

        public void setTraderUserID(int traderUserID) {
            this.traderUserID = traderUserID;
        }

        public void setTraderAccountIndex(int traderAccountIndex) {
            this.traderAccountIndex = traderAccountIndex;
        }

        public void setCustomerAccountIndex(int customerAccountIndex) {
            this.customerAccountIndex = customerAccountIndex;
        }
    }
}
