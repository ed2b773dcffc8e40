/*
 * Holds a nickname filter, an int filter type, paging and String sort settings for a subscription
 * list query.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class SubscribeListRequest {
    private String nickName;
    /**
     * The values filterType takes are not defined here, and it is 0 when unset.
     */
    private int filterType;
    /**
     * pageIndex and pageSize default to 0, and this class does not check them.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * orderField and orderBy are Strings here, unlike the int fields of the same names in
     * PendingOrderRequest and TradeOrderPositionRequest.
     */
    private String orderField;
    private String orderBy;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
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

    public String getOrderField() {
        return orderField;
    }

    public void setOrderField(String orderField) {
        this.orderField = orderField;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }
}
