package com.solvator.basiclib.net.model.newmodel.response;

/**
 * Error body of the trade host: code, HTTP status and detail text.
 */
public class OrderPositionErrorResponse {
    private int code;
    private int status;
    private String detail;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
