/*
 * Mutable query with an account string, a broker id, a page index and size, a close-time window
 * given as begin and end longs, sort direction and field, and a type code, all set through plain
 * accessors.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class HistoryOrderRequest {
    private String account;
    private int brokerID;
    private int pageIndex;
    private int pageSize;
    /**
     * Begin and end are independent longs with no check that begin ≤ end; leaving either unset
     * sends 0.
     */
    private long closeBeginTime;
    private long closeEndTime;
    /**
     * orderBy and orderField are ints here, while ExportOrderRequest carries fields of the same
     * names as Strings, so values cannot be copied between the two classes without converting.
     */
    private int orderBy;
    private int orderField;
    private int type;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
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

    public int getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public int getOrderField() {
        return orderField;
    }

    public void setOrderField(int orderField) {
        this.orderField = orderField;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
