package com.solvator.basiclib.net.model.newmodel.request;

public class HistoryOrderRequest {
    private int account;
    private int brokerID;
    private int pageIndex;
    private int pageSize;
    private long closeBeginTime;
    private long closeEndTime;
    private String orderBy;
    private String orderField;
    private int type;

    public int getAccount() {
        return account;
    }

    public void setAccount(int account) {
        this.account = account;
    }

    public int getBrokerID() {
        return brokerID;
    }

    public void setBrokerID(int brokerID) {
        this.brokerID = brokerID;
    }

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

    public long getCloseBeginTime() {
        return closeBeginTime;
    }

    public void setCloseBeginTime(long closeBeginTime) {
        this.closeBeginTime = closeBeginTime;
    }

    public long getCloseEndTime() {
        return closeEndTime;
    }

    public void setCloseEndTime(long closeEndTime) {
        this.closeEndTime = closeEndTime;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getOrderField() {
        return orderField;
    }

    public void setOrderField(String orderField) {
        this.orderField = orderField;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
