package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class InvestorModelNew {
    private int userId;
    private String nickName;
    private int accountCurrentIndex;
    private int accountCurrentIndexPad;
    private int brokerId;
    private double bizFollowProfit;
    private double bizPoint;
    private double bizROIex;
    private double bizAVGPoint;
    private int orders;
    private int weeks;
    private List<String> accountList;
    private String XAxisValueSmall;
    private String YAxisValueSmall;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getAccountCurrentIndex() {
        return accountCurrentIndex;
    }

    public void setAccountCurrentIndex(int accountCurrentIndex) {
        this.accountCurrentIndex = accountCurrentIndex;
    }

    public int getAccountCurrentIndexPad() {
        return accountCurrentIndexPad;
    }

    public void setAccountCurrentIndexPad(int accountCurrentIndexPad) {
        this.accountCurrentIndexPad = accountCurrentIndexPad;
    }

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    public double getBizFollowProfit() {
        return bizFollowProfit;
    }

    public void setBizFollowProfit(double bizFollowProfit) {
        this.bizFollowProfit = bizFollowProfit;
    }

    public double getBizPoint() {
        return bizPoint;
    }

    public void setBizPoint(double bizPoint) {
        this.bizPoint = bizPoint;
    }

    public double getBizROIex() {
        return bizROIex;
    }

    public void setBizROIex(double bizROIex) {
        this.bizROIex = bizROIex;
    }

    public double getBizAVGPoint() {
        return bizAVGPoint;
    }

    public void setBizAVGPoint(double bizAVGPoint) {
        this.bizAVGPoint = bizAVGPoint;
    }

    public int getOrders() {
        return orders;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public int getWeeks() {
        return weeks;
    }

    public void setWeeks(int weeks) {
        this.weeks = weeks;
    }

    public List<String> getAccountList() {
        return accountList;
    }

    public void setAccountList(List<String> accountList) {
        this.accountList = accountList;
    }

    public String getXAxisValueSmall() {
        return XAxisValueSmall;
    }

    public void setXAxisValueSmall(String XAxisValueSmall) {
        this.XAxisValueSmall = XAxisValueSmall;
    }

    public String getYAxisValueSmall() {
        return YAxisValueSmall;
    }

    public void setYAxisValueSmall(String YAxisValueSmall) {
        this.YAxisValueSmall = YAxisValueSmall;
    }
}
