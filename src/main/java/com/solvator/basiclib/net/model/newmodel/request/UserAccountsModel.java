/*
 * Holds one account row as a mutable bean: ids and type codes as ints, money figures as doubles, a
 * broker name, a gradeScore String and three boolean flags, each with a plain getter and setter.
 * Nothing here derives one field from another, so profit, followMoney, equity and followRoi hold
 * whatever was stored.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import java.util.List;

public class UserAccountsModel {
    /**
     * id, index and accountIndex are three separate ints; setting one leaves the others unchanged.
     */
    private int id;
    private int index;
    private String brokerName;
    private int accountType;
    private double profit;
    private double followMoney;
    private double equity;
    private int accountIndex;
    private int userType;
    private int brokerId;
    /**
     * gradeScore is a String while the other figures are doubles, so it needs parsing before any
     * arithmetic.
     */
    private String gradeScore;
    private double followRoi;
    /**
     * mT4Account is an int here, while AccountListModel keeps a field of the same name as a
     * String, so moving the value between them needs a conversion.
     */
    private int mT4Account;
    private int userId;
    /**
     * For the three flags the getters are isPTA, isExpired and isGuarantee and the setters drop
     * the is prefix, so bean-based tools see properties named without it while field-based ones
     * see the is-prefixed field names.
     */
    private boolean isPTA;
    private boolean isExpired;
    private boolean isGuarantee;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public double getFollowMoney() {
        return followMoney;
    }

    public void setFollowMoney(double followMoney) {
        this.followMoney = followMoney;
    }

    public double getEquity() {
        return equity;
    }

    public void setEquity(double equity) {
        this.equity = equity;
    }

    public int getAccountIndex() {
        return accountIndex;
    }

    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    public String getGradeScore() {
        return gradeScore;
    }

    public void setGradeScore(String gradeScore) {
        this.gradeScore = gradeScore;
    }

    public double getFollowRoi() {
        return followRoi;
    }

    public void setFollowRoi(double followRoi) {
        this.followRoi = followRoi;
    }

    public int getMT4Account() {
        return mT4Account;
    }

    public void setMT4Account(int mT4Account) {
        this.mT4Account = mT4Account;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isPTA() {
        return isPTA;
    }

    public void setPTA(boolean isPTA) {
        this.isPTA = isPTA;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setExpired(boolean isExpired) {
        this.isExpired = isExpired;
    }

    public boolean isGuarantee() {
        return isGuarantee;
    }

    public void setGuarantee(boolean isGuarantee) {
        this.isGuarantee = isGuarantee;
    }
}
