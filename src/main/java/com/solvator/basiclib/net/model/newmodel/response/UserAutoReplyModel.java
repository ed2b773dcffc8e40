package com.solvator.basiclib.net.model.newmodel.response;

public class UserAutoReplyModel {
    private String brokerName;
    private int mt4AccountReplies;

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
}
