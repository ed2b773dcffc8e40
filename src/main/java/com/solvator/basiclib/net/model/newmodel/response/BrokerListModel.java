/*
 * Describes one broker entry: a name, an mt4AccountReplies count, an integer type, a whitelist
 * flag and a broker id, all set and read through plain accessors.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class BrokerListModel {
    private String brokerName;
    private int mt4AccountReplies;
    private int type;
    private boolean inWhiteList;
    /**
     * Held as a String, unlike the int brokerID in BrokerDetailResponse, so comparisons need
     * equals and moving between the two needs parsing.
     */
    private String brokerId;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getInWhiteList() {
        return inWhiteList;
    }

    public void setInWhiteList(boolean inWhiteList) {
        this.inWhiteList = inWhiteList;
    }

    public String getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }
}
