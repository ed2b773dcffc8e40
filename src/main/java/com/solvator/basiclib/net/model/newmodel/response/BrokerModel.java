/*
 * Holds one broker entry as a flat mutable record; every method only reads or writes a single
 * field.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class BrokerModel {

    private String Broker;
    private int BrokerId;
    private String BrokerName;
    private boolean IsShow;
    private String Flag;

    public String getBroker() {
        return Broker;
    }

    /**
     * Each setter here relies on its parameter's lower-case name so the bare assignment reaches
     * the field.
     */
    public void setBroker(String broker) {
        Broker = broker;
    }

    public int getBrokerId() {
        return BrokerId;
    }

    public void setBrokerId(int brokerId) {
        BrokerId = brokerId;
    }

    public String getBrokerName() {
        return BrokerName;
    }

    public void setBrokerName(String brokerName) {
        BrokerName = brokerName;
    }

    /**
     * The is prefix sits in front of the field name IsShow, giving isIsShow, so callers must use
     * that exact name.
     */
    public boolean isIsShow() {
        return IsShow;
    }

    public void setIsShow(boolean isShow) {
        IsShow = isShow;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }
}
