/*
 * Gathers the query fields for a trade order listing: close-time bounds, the order owner's
 * account, account index, broker, nickname and user id, a second nickname and user id, order type,
 * paging, sorting, a filter, cmd, broker, account and type. Every field is a plain private member
 * with its own getter and setter and no checks. Numbers start at 0 and Strings at null until a
 * setter runs.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class TradeOrderPositionRequest {
    /**
     * There are three close-time longs: closeEndTime, closeStartTime and closeBeginTime, the last
     * declared at the end. Each is set through its own setter, and none is derived from another.
     */
    private long closeEndTime;
    private long closeStartTime;
    /**
     * orderOwnerAccount is an int, while the account field further down is a String.
     */
    private int orderOwnerAccount;
    private int orderOwnerAccountIndex;
    /**
     * orderOwnerBrokerID and brokerID are both ints with ID in capitals, unlike the brokerId
     * spelling in ReqExtContent.
     */
    private int orderOwnerBrokerID;
    /**
     * orderOwnerNickname ends in a lower-case name while toNickName ends in NickName, and each
     * accessor follows its own field's spelling.
     */
    private String orderOwnerNickname;
    private int orderOwnerUserID;
    /**
     * toNickName and toUserID are set independently of the order-owner fields, and nothing here
     * links them.
     */
    private String toNickName;
    private int toUserID;
    /**
     * orderType, orderFilter, cmd and type are separate ints whose codes are not defined in this
     * class.
     */
    private int orderType;
    /**
     * pageIndex and pageSize default to 0 and are not range-checked here.
     */
    private int pageIndex;
    /**
     * orderField and orderBy are ints, matching PendingOrderRequest but not SubscribeListRequest,
     * which uses Strings.
     */
    private int orderField;
    private int orderFilter;
    private int cmd;
    private int orderBy;
    private int pageSize;
    /**
     * brokerID sits alongside orderOwnerBrokerID, so one request can carry two broker ids.
     */
    private int brokerID;
    private String account;
    /**
     * type is separate from orderType above, and each has its own setter.
     */
    private int type;
    private long closeBeginTime;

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

    public int getOrderField() {
        return orderField;
    }

    public void setOrderField(int orderField) {
        this.orderField = orderField;
    }

    public int getOrderFilter() {
        return orderFilter;
    }

    public void setOrderFilter(int orderFilter) {
        this.orderFilter = orderFilter;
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

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCloseBeginTime() {
        return closeBeginTime;
    }

    /**
     * Writes only closeBeginTime; closeStartTime keeps its own value.
     */
    public void setCloseBeginTime(long closeBeginTime) {
        this.closeBeginTime = closeBeginTime;
    }
}
