/*
 * Holds a double price, an int guarantee and a noticeFollower flag, each with its own getter and
 * setter.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class SetGuaranteeRequest {
    private double price;
    private int guarantee;
    private boolean noticeFollower;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getGuarantee() {
        return guarantee;
    }

    public void setGuarantee(int guarantee) {
        this.guarantee = guarantee;
    }

    /**
     * The boolean uses a get-prefixed reader rather than an is-prefixed one, and it defaults to
     * false.
     */
    public boolean getNoticeFollower() {
        return noticeFollower;
    }

    public void setNoticeFollower(boolean noticeFollower) {
        this.noticeFollower = noticeFollower;
    }
}
