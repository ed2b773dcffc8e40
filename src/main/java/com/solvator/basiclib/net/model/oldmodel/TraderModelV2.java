/*
 * Java-serializable holder for one trader's summary: ids, a nickname, several numbers, an account
 * list and two small axis value lists, each with a get/set pair. Nothing is computed or checked
 * here.
 */
package com.solvator.basiclib.net.model.oldmodel;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape and changing the
 * fields makes copies serialized earlier unreadable. Serializing this object also writes
 * accountList and its elements, so they must be serializable too.
 */
public class TraderModelV2 implements Serializable {
    private int accountCurrentIndex;
    private int userId;
    private int brokerId;
    private String nickName;
    private double score;
    private double money;
    /**
     * The setter stores the caller's list and the getter returns that same object, so later edits
     * made through either one change this object's data.
     */
    private List<com.solvator.basiclib.net.model.newmodel.response.AccountListModel> accountList;
    /**
     * This is a String here, while FollowTraderOrderItem holds an int under the same name, so
     * copying between the two needs a conversion.
     */
    private String accountCurrentIndexPad;
    /**
     * The x values are doubles and the y values are strings, and nothing here keeps the two lists
     * the same length.
     */
    private List<Double> XAxisValueSmall;
    private List<String> YAxisValueSmall;
    private double bizPoint;
    private double profitFactor;
    private int weeks;
    /**
     * AVGTradeTime is a long, unlike the other numbers, and this class fixes no unit for it.
     */
    private long AVGTradeTime;
    private int foucsCount;

    public int getAccountCurrentIndex() {
        return accountCurrentIndex;
    }

    public void setAccountCurrentIndex(int accountCurrentIndex) {
        this.accountCurrentIndex = accountCurrentIndex;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public List<com.solvator.basiclib.net.model.newmodel.response.AccountListModel> getAccountList() {
        return accountList;
    }

    public void setAccountList(List<com.solvator.basiclib.net.model.newmodel.response.AccountListModel> accountList) {
        this.accountList = accountList;
    }

    public String getAccountCurrentIndexPad() {
        return accountCurrentIndexPad;
    }

    public void setAccountCurrentIndexPad(String accountCurrentIndexPad) {
        this.accountCurrentIndexPad = accountCurrentIndexPad;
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

    public double getBizPoint() {
        return bizPoint;
    }

    public void setBizPoint(double bizPoint) {
        this.bizPoint = bizPoint;
    }

    public double getProfitFactor() {
        return profitFactor;
    }

    public void setProfitFactor(double profitFactor) {
        this.profitFactor = profitFactor;
    }

    public int getWeeks() {
        return weeks;
    }

    public void setWeeks(int weeks) {
        this.weeks = weeks;
    }

    public long getAVGTradeTime() {
        return AVGTradeTime;
    }

    public void setAVGTradeTime(long AVGTradeTime) {
        this.AVGTradeTime = AVGTradeTime;
    }

    public int getFoucsCount() {
        return foucsCount;
    }

    public void setFoucsCount(int foucsCount) {
        this.foucsCount = foucsCount;
    }
}
