package com.solvator.basiclib.data.viewmodel;

public class SubscribeOrderHeadItemBean {
    private String chinese;
    private String childNode;
    private String expandEnable;
    private String title;
    private double profit;
    private double profitColor;
    private boolean showBuy;
    private int number;
    private String range;
    private double point;
    private String buyColor;
    private String buyText;
    private String buyBgRes;

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public String getChildNode() {
        return childNode;
    }

    public void setChildNode(String childNode) {
        this.childNode = childNode;
    }

    public String getExpandEnable() {
        return expandEnable;
    }

    public void setExpandEnable(String expandEnable) {
        this.expandEnable = expandEnable;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public double getProfitColor() {
        return profitColor;
    }

    public void setProfitColor(double profitColor) {
        this.profitColor = profitColor;
    }

    public boolean isShowBuy() {
        return showBuy;
    }

    public void setShowBuy(boolean showBuy) {
        this.showBuy = showBuy;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public String getBuyColor() {
        return buyColor;
    }

    public void setBuyColor(String buyColor) {
        this.buyColor = buyColor;
    }

    public String getBuyText() {
        return buyText;
    }

    public void setBuyText(String buyText) {
        this.buyText = buyText;
    }

    public String getBuyBgRes() {
        return buyBgRes;
    }

    public void setBuyBgRes(String buyBgRes) {
        this.buyBgRes = buyBgRes;
    }
}
