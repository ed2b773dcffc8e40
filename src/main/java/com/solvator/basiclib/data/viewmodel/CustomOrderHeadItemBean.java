package com.solvator.basiclib.data.viewmodel;

import java.util.List;

public class CustomOrderHeadItemBean {
    private double profit;
    private double originProfit;
    private double profitColor;
    private boolean showBuy;
    private String chinese;
    private String title;
    private String expandEnable;
    private String buy;
    private String hide;
    private String range;
    private double point;
    private int number;
    private String buyColor;
    private String buyText;
    private String buyBgRes;
    private List<String> detailList;

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public double getOriginProfit() {
        return originProfit;
    }

    public void setOriginProfit(double originProfit) {
        this.originProfit = originProfit;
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

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExpandEnable() {
        return expandEnable;
    }

    public void setExpandEnable(String expandEnable) {
        this.expandEnable = expandEnable;
    }

    public String getBuy() {
        return buy;
    }

    public void setBuy(String buy) {
        this.buy = buy;
    }

    public String getHide() {
        return hide;
    }

    public void setHide(String hide) {
        this.hide = hide;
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

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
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

    public List<String> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<String> detailList) {
        this.detailList = detailList;
    }
}
