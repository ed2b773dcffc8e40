package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class BrokerListModel {
    private String brokerName;
    private int mt4AccountReplies;
    private boolean empty;
    private int type;
    private List<String> inWhiteList;
    private String clear;
    private String addAll;
    private String add;
    private String removeAt;
    private String forEach;
    private int brokerId;

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public int getMt4AccountReplies() {
        return mt4AccountReplies;
    }

    public void setMt4AccountReplies(int mt4AccountReplies) {
        this.mt4AccountReplies = mt4AccountReplies;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getInWhiteList() {
        return inWhiteList;
    }

    public void setInWhiteList(List<String> inWhiteList) {
        this.inWhiteList = inWhiteList;
    }

    public String getClear() {
        return clear;
    }

    public void setClear(String clear) {
        this.clear = clear;
    }

    public String getAddAll() {
        return addAll;
    }

    public void setAddAll(String addAll) {
        this.addAll = addAll;
    }

    public String getAdd() {
        return add;
    }

    public void setAdd(String add) {
        this.add = add;
    }

    public String getRemoveAt() {
        return removeAt;
    }

    public void setRemoveAt(String removeAt) {
        this.removeAt = removeAt;
    }

    public String getForEach() {
        return forEach;
    }

    public void setForEach(String forEach) {
        this.forEach = forEach;
    }

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }
}
