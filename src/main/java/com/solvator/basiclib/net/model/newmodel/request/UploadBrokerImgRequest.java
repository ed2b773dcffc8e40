/*
 * Holds five plain values set through setters: brokerID, account and imageType as ints that start
 * at 0, and symbols and url as Strings that start null.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class UploadBrokerImgRequest {
    private int brokerID;
    private int account;
    private String symbols;

    public int getBrokerID() {
        return brokerID;
    }

    public void setBrokerID(int brokerID) {
        this.brokerID = brokerID;
    }

    public int getAccount() {
        return account;
    }

    public void setAccount(int account) {
        this.account = account;
    }

    public String getSymbols() {
        return symbols;
    }

    public void setSymbols(String symbols) {
        this.symbols = symbols;
    }

    /**
     * url and imageType are declared below the methods, but Java treats them as ordinary instance
     * fields like those above.
     */
    private String url;
    private int imageType;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }
}
