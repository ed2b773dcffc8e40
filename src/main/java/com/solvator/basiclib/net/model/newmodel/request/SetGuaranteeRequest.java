package com.solvator.basiclib.net.model.newmodel.request;

public class SetGuaranteeRequest {
    private double price;
    private String guarantee;
    private String noticeFollower;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getGuarantee() {
        return guarantee;
    }

    public void setGuarantee(String guarantee) {
        this.guarantee = guarantee;
    }

    public String getNoticeFollower() {
        return noticeFollower;
    }

    public void setNoticeFollower(String noticeFollower) {
        this.noticeFollower = noticeFollower;
    }
}
