/*
 * Holds one broker's name paired with a block of content text, as a plain settable pair with no
 * checks on either value.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class DepositModel {
    private String brokerName;
    private String content;

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
