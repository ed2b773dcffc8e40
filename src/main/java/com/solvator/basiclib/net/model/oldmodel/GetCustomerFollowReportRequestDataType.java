package com.solvator.basiclib.net.model.oldmodel;

public class GetCustomerFollowReportRequestDataType {
    private String requestData;
    private int requestType;

    public String getRequestData() {
        return requestData;
    }

    public void setRequestData(String requestData) {
        this.requestData = requestData;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public static class GetCustomerFollowReportRequestData {
    }
}
