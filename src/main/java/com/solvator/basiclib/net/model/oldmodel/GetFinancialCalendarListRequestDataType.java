package com.solvator.basiclib.net.model.oldmodel;

public class GetFinancialCalendarListRequestDataType {
    private int requestType;
    private String requestData;

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public String getRequestData() {
        return requestData;
    }

    public void setRequestData(String requestData) {
        this.requestData = requestData;
    }

    public static class GetFinancialCalendarListRequestData {
    }
}
