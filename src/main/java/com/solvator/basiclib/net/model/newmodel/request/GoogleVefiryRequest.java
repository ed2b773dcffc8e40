/*
 * Holds six string fields, each with a plain getter and setter and no other logic; with no
 * constructor declared, every field starts null.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class GoogleVefiryRequest {
    /**
     * certificate : 111
     * info : 111
     * orderId : 111
     * packageName : 111
     * paymentId : 111
     * prodId : 111
     */

    private String certificate;
    /**
     * Nothing is checked or trimmed, so the getter returns whatever the setter received, null
     * included.
     */
    private String info;
    private String orderId;
    private String packageName;
    private String paymentId;
    private String prodId;

    /**
     * An unset field comes back as null, not as an empty string.
     */
    public String getCertificate() {
        return certificate;
    }

    public String getInfo() {
        return info;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getProdId() {
        return prodId;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }
}
