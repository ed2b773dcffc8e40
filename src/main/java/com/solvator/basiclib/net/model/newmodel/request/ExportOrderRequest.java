/*
 * Mutable bean of nineteen fields for an order export query: a close-time window, an order owner
 * and a target user, order type, command, sorting, filtering, paging, broker, account and type.
 * Setters store values unchanged and nothing checks that the fields agree, so callers fill what
 * the receiving endpoint expects and leave the rest at 0 or null.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class ExportOrderRequest {
    /**
     * The end time is declared before the start time; both are longs, and no check enforces start
     * ≤ end, so a caller passing start 200 and end 100 sends that reversed window as is.
     */
    private long closeEndTime;
    private long closeStartTime;
    /**
     * The order owner's account is a String here while the top-level account field below is an
     * int, so the same account number must be set in two forms if both are used.
     */
    private String orderOwnerAccount;
    private int orderOwnerAccountIndex;
    private int orderOwnerBrokerID;
    private String orderOwnerNickname;
    private int orderOwnerUserID;
    private String toNickName;
    private int toUserID;
    private int orderType;
    private int pageIndex;
    /**
     * orderField, orderFilter and orderBy are free Strings, unlike HistoryOrderRequest, where
     * orderBy and orderField are ints.
     */
    private String orderField;
    private String orderFilter;
    private int cmd;
    private String orderBy;
    private int pageSize;
    /**
     * brokerID and account are set separately from orderOwnerBrokerID and orderOwnerAccount;
     * setting one pair leaves the other at 0 or null.
     */
    private int brokerID;
    private int account;
    private int type;

    public long getCloseEndTime() {
        return closeEndTime;
    }

    public void setCloseEndTime(long closeEndTime) {
        this.closeEndTime = closeEndTime;
    }

    public long getCloseStartTime() {
        return closeStartTime;
    }

    public void setCloseStartTime(long closeStartTime) {
        this.closeStartTime = closeStartTime;
    }

    public String getOrderOwnerAccount() {
        return orderOwnerAccount;
    }

    public void setOrderOwnerAccount(String orderOwnerAccount) {
        this.orderOwnerAccount = orderOwnerAccount;
    }

    public int getOrderOwnerAccountIndex() {
        return orderOwnerAccountIndex;
    }

    public void setOrderOwnerAccountIndex(int orderOwnerAccountIndex) {
        this.orderOwnerAccountIndex = orderOwnerAccountIndex;
    }

    public int getOrderOwnerBrokerID() {
        return orderOwnerBrokerID;
    }

    public void setOrderOwnerBrokerID(int orderOwnerBrokerID) {
        this.orderOwnerBrokerID = orderOwnerBrokerID;
    }

    public String getOrderOwnerNickname() {
        return orderOwnerNickname;
    }

    public void setOrderOwnerNickname(String orderOwnerNickname) {
        this.orderOwnerNickname = orderOwnerNickname;
    }

    public int getOrderOwnerUserID() {
        return orderOwnerUserID;
    }

    public void setOrderOwnerUserID(int orderOwnerUserID) {
        this.orderOwnerUserID = orderOwnerUserID;
    }

    public String getToNickName() {
        return toNickName;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }

    public int getToUserID() {
        return toUserID;
    }

    public void setToUserID(int toUserID) {
        this.toUserID = toUserID;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getOrderField() {
        return orderField;
    }

    public void setOrderField(String orderField) {
        this.orderField = orderField;
    }

    public String getOrderFilter() {
        return orderFilter;
    }

    public void setOrderFilter(String orderFilter) {
        this.orderFilter = orderFilter;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getBrokerID() {
        return brokerID;
    }

    public void setBrokerID(int brokerID) {
        this.brokerID = brokerID;
    }

    public int getAccount() {
        return account;
    }

    public void setAccount(int account) {
        this.account = account;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
