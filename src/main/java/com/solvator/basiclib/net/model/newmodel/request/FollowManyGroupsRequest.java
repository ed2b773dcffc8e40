package com.solvator.basiclib.net.model.newmodel.request;

import java.util.List;

public class FollowManyGroupsRequest {
    private String topAction;
    private int brokerId;
    private int MT4Account;
    private int traderUserId;
    private List<String> groupIds;
    private List<ItemsBean> items;
    private String groupName;
    private List<String> idList;

    public String getTopAction() {
        return topAction;
    }

    public void setTopAction(String topAction) {
        this.topAction = topAction;
    }

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    public int getMT4Account() {
        return MT4Account;
    }

    public void setMT4Account(int MT4Account) {
        this.MT4Account = MT4Account;
    }

    public int getTraderUserId() {
        return traderUserId;
    }

    public void setTraderUserId(int traderUserId) {
        this.traderUserId = traderUserId;
    }

    public List<String> getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(List<String> groupIds) {
        this.groupIds = groupIds;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<String> getIdList() {
        return idList;
    }

    public void setIdList(List<String> idList) {
        this.idList = idList;
    }

    public static class ItemsBean {
        private int userId;
        private int accountIndex;
        private int account;
        private int brokerId;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getAccountIndex() {
            return accountIndex;
        }

        public void setAccountIndex(int accountIndex) {
            this.accountIndex = accountIndex;
        }

        public int getAccount() {
            return account;
        }

        public void setAccount(int account) {
            this.account = account;
        }

        public int getBrokerId() {
            return brokerId;
        }

        public void setBrokerId(int brokerId) {
            this.brokerId = brokerId;
        }
    }
}
