/*
 * Carries a broker's introduction, customer hotline, broker id and organization id as plain
 * mutable fields with getters and setters.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class BrokerDetailResponse {
    private String introduce;
    private String customerHotline;
    /**
     * Both ids start at 0 until a setter or a deserializer fills them, so a stored 0 cannot be
     * told apart from an unset id.
     */
    private int brokerID;
    private int organizationID;

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getCustomerHotline() {
        return customerHotline;
    }

    public void setCustomerHotline(String customerHotline) {
        this.customerHotline = customerHotline;
    }

    public int getBrokerID() {
        return brokerID;
    }

    public void setBrokerID(int brokerID) {
        this.brokerID = brokerID;
    }

    public int getOrganizationID() {
        return organizationID;
    }

    public void setOrganizationID(int organizationID) {
        this.organizationID = organizationID;
    }
}
