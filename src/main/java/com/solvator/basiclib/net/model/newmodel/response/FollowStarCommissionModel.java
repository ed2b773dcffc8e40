/*
 * Holds one page of per-trade commission rows with paging data and a totals block, as plain
 * getters and setters with no logic. Every value is exactly what the last setter call stored. The
 * outer object carries paging fields, a SumBean with total lots and rebates, and a list of
 * ItemsBean rows. Nothing ties the totals to the rows: sum is not recomputed from items, and
 * totalCount is not checked against items.size(), so callers read each from its own field. Fields
 * never set stay at Java defaults: 0, false, or null for sum, items and orderBy.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * 跟单之星佣金统计
 */

public class FollowStarCommissionModel {

    private int pageIndex;
    private int pageSize;
    /**
     * Typed as Object, so the stored value comes back unchanged and callers must check its type
     * before casting. It stays null if never set.
     */
    private Object orderBy;
    private boolean isDesc;
    /**
     * This is the count across all pages, so it can exceed the rows in items. For example, with
     * pageSize 20 and totalCount 45, a caller computing pages gets 3 from ceil(45 / 20).
     */
    private int totalCount;
    private SumBean sum;
    /**
     * Null until setItems is called, so code that iterates it should check first.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public Object getOrderBy() {
        return orderBy;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public SumBean getSum() {
        return sum;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * The getter keeps the is prefix of the field, so under JavaBeans naming the readable property
     * is isDesc, which pairs with setIsDesc below. Renaming either method breaks that pairing.
     */
    public boolean isIsDesc() {
        return isDesc;
    }

    public void setIsDesc(boolean isDesc) {
        this.isDesc = isDesc;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setOrderBy(Object orderBy) {
        this.orderBy = orderBy;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSum(SumBean sum) {
        this.sum = sum;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Aggregate block whose two totals are stored as given rather than summed from items.
     */
    public static class SumBean {

        private double totalLots;
        private double totalRebates;

        public double getTotalLots() {
            return totalLots;
        }

        public double getTotalRebates() {
            return totalRebates;
        }

        public void setTotalLots(double totalLots) {
            this.totalLots = totalLots;
        }

        public void setTotalRebates(double totalRebates) {
            this.totalRebates = totalRebates;
        }
    }

    /**
     * One commission row. The ids and ticket are int, so no value above 2147483647 can be held.
     */
    public static class ItemsBean {

        private int id;
        private String account;
        private int brokerId;
        private int agentId;
        private int ticket;
        private int clientId;
        private String clientName;
        private String standardSymbol;
        private String brokerName;
        private double lots;
        private double amount;
        /**
         * The three times are plain int values with no unit or conversion here. Because 0 is both
         * the default and a value the sender could supply, 0 alone does not show that a time was
         * absent.
         */
        private int openTime;
        private int closeTime;
        private int createTime;

        public String getAccount() {
            return account;
        }

        public int getAgentId() {
            return agentId;
        }

        public double getAmount() {
            return amount;
        }

        public int getBrokerId() {
            return brokerId;
        }

        public String getBrokerName() {
            return brokerName;
        }

        public int getClientId() {
            return clientId;
        }

        public String getClientName() {
            return clientName;
        }

        public int getCloseTime() {
            return closeTime;
        }

        public int getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public double getLots() {
            return lots;
        }

        public int getOpenTime() {
            return openTime;
        }

        public String getStandardSymbol() {
            return standardSymbol;
        }

        public int getTicket() {
            return ticket;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setBrokerId(int brokerId) {
            this.brokerId = brokerId;
        }

        public void setBrokerName(String brokerName) {
            this.brokerName = brokerName;
        }

        public void setClientId(int clientId) {
            this.clientId = clientId;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public void setCloseTime(int closeTime) {
            this.closeTime = closeTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLots(double lots) {
            this.lots = lots;
        }

        public void setOpenTime(int openTime) {
            this.openTime = openTime;
        }

        public void setStandardSymbol(String standardSymbol) {
            this.standardSymbol = standardSymbol;
        }

        public void setTicket(int ticket) {
            this.ticket = ticket;
        }
    }
}
