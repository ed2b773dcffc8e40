/*
 * Holds the paging, sorting, cmd filter, request type and account fields of a pending-order list
 * query in plain getter and setter pairs. Every int defaults to 0 and the account string to null,
 * and no field is checked.
 */
package com.solvator.basiclib.net.model.newmodel.request;

/**
 * Body of the pending-order list request: paging, sort field and order, cmd filter, request type
 * (pending) and the trading account.
 */
public class PendingOrderRequest {
    /**
     * pageIndex and pageSize default to 0 when not set, and no range is enforced on them here.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * orderField and orderBy are ints here, whereas SubscribeListRequest keeps fields of the same
     * names as Strings.
     */
    private int orderField;
    private int cmd;
    private int orderBy;
    /**
     * The codes that cmd and type take are not defined in this class; both hold 0 until set.
     */
    private int type;
    /**
     * brokerID is an int while account is a String, so the account travels as text.
     */
    private int brokerID;
    private String account;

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

    public int getOrderField() {
        return orderField;
    }

    public void setOrderField(int orderField) {
        this.orderField = orderField;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBrokerID() {
        return brokerID;
    }

    public void setBrokerID(int brokerID) {
        this.brokerID = brokerID;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
