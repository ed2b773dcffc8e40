package com.solvator.basiclib.net.model.newmodel.response;

/**
 * State of the subscribe button for a trader account: price, status, server text and code, and
 * the toast shown when it is tapped.
 */
public class SubscribeButtonResponse {
    private double price;
    private int status;
    private int code;
    private String text;
    private String toast;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getToast() {
        return toast;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }
}
