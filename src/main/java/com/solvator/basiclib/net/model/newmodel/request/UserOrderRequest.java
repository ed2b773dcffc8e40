/*
 * Gathers the filter, sort and paging values of an order query into one mutable bean; nothing in
 * it validates, defaults or links the values. Numbers start at 0, the boolean at false and the
 * String and List fields at null until a setter runs. Several values appear twice under different
 * names, and each is stored on its own, so setting one leaves its twin unchanged.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import java.util.List;

public class UserOrderRequest {
    /**
     * closeBeginTime, closeEndTime and closeStartTime are longs that stay 0 until set; the class
     * fixes no unit and does not check that the start lies before the end.
     */
    private long closeBeginTime;
    private long closeEndTime;
    /**
     * page and pageIndex are separate ints that both start at 0; advancing one leaves the other
     * where it was.
     */
    private int page;
    private int pageSize;
    /**
     * Sorting can be given as the int orderBy or the String orderField, with orderAsc for
     * direction; the class keeps all of them without choosing between them.
     */
    private int orderBy;
    private int orderType;
    /**
     * orderAsc starts as false, so leaving it unset is the same as setting it to false.
     */
    private boolean orderAsc;
    /**
     * setSymbols stores the caller's list itself, not a copy, so later changes to that list show
     * up here; the default null and an empty list are different values.
     */
    private List<String> symbols;
    private long closeStartTime;
    /**
     * The orderOwner fields describe one account by number, index, broker id, nickname and user
     * id; they are set one by one and nothing checks that they belong together.
     */
    private int orderOwnerAccount;
    private int orderOwnerAccountIndex;
    private int orderOwnerBrokerID;
    private String orderOwnerNickname;
    private int orderOwnerUserID;
    private String toNickName;
    private int toUserID;
    private int pageIndex;
    private String orderField;
    private String orderFilter;
    private int cmd;
    /**
     * brokerID and account sit apart from orderOwnerBrokerID and orderOwnerAccount; filling one
     * pair does not fill the other.
     */
    private int brokerID;
    private int account;
    private int type;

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

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public boolean getOrderAsc() {
        return orderAsc;
    }

    public void setOrderAsc(boolean orderAsc) {
        this.orderAsc = orderAsc;
    }

    public List<String> getSymbols() {
        return symbols;
    }

    public void setSymbols(List<String> symbols) {
        this.symbols = symbols;
    }

    public long getCloseStartTime() {
        return closeStartTime;
    }

    public void setCloseStartTime(long closeStartTime) {
        this.closeStartTime = closeStartTime;
    }

    public int getOrderOwnerAccount() {
        return orderOwnerAccount;
    }

    public void setOrderOwnerAccount(int orderOwnerAccount) {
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
