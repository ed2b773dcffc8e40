package com.solvator.basiclib.net.model.oldmodel;

/**
 * Old-style request envelope: a request type number; subclasses carry the data.
 */
public class RequestDataType {
    private int requestType;

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }
}
