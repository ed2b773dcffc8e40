/*
 * Describes one investor for display: user ID, nickname, the current account index and its padded
 * string form, broker ID, and several business figures kept as text. It also holds order and week
 * counts, an account list and two small axis lists for a chart. Setters store the lists without
 * copying, and getters return them as stored.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class InvestorModelNew {
    private int userId;
    private String nickName;
    /**
     * accountCurrentIndex and accountCurrentIndexPad are set independently, and nothing here keeps
     * the padded string in step with the integer.
     */
    private int accountCurrentIndex;
    private String accountCurrentIndexPad;
    private int brokerId;
    /**
     * The four biz fields are strings, so any arithmetic on them needs parsing first.
     */
    private String bizFollowProfit;
    private String bizPoint;
    private String bizROIex;
    private String bizAVGPoint;
    private int orders;
    private int weeks;
    /**
     * accountList defaults to null rather than an empty list, so callers must check it before
     * iterating.
     */
    private List<AccountListModel> accountList;
    /**
     * X values are doubles and Y values are strings, and the two lists are set separately. Nothing
     * here makes them the same length, so a chart that pairs them by index must check both sizes.
     */
    private List<Double> XAxisValueSmall;
    private List<String> YAxisValueSmall;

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

    public String getAccountCurrentIndexPad() {
        return accountCurrentIndexPad;
    }

    public void setAccountCurrentIndexPad(String accountCurrentIndexPad) {
        this.accountCurrentIndexPad = accountCurrentIndexPad;
    }

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    public String getBizFollowProfit() {
        return bizFollowProfit;
    }

    public void setBizFollowProfit(String bizFollowProfit) {
        this.bizFollowProfit = bizFollowProfit;
    }

    public String getBizPoint() {
        return bizPoint;
    }

    public void setBizPoint(String bizPoint) {
        this.bizPoint = bizPoint;
    }

    public String getBizROIex() {
        return bizROIex;
    }

    public void setBizROIex(String bizROIex) {
        this.bizROIex = bizROIex;
    }

    public String getBizAVGPoint() {
        return bizAVGPoint;
    }

    public void setBizAVGPoint(String bizAVGPoint) {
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

    public List<AccountListModel> getAccountList() {
        return accountList;
    }

    public void setAccountList(List<AccountListModel> accountList) {
        this.accountList = accountList;
    }

    public List<Double> getXAxisValueSmall() {
        return XAxisValueSmall;
    }

    public void setXAxisValueSmall(List<Double> XAxisValueSmall) {
        this.XAxisValueSmall = XAxisValueSmall;
    }

    public List<String> getYAxisValueSmall() {
        return YAxisValueSmall;
    }

    public void setYAxisValueSmall(List<String> YAxisValueSmall) {
        this.YAxisValueSmall = YAxisValueSmall;
    }
}
