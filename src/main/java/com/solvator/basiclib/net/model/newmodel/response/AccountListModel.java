package com.solvator.basiclib.net.model.newmodel.response;

import java.io.Serializable;
import java.util.List;

/**
 * One trading account of the user, as listed by the account endpoints and cached in storage.
 */
public class AccountListModel implements Serializable {
    private String account;
    private int accountIndex;
    private int accountType;
    private int brokerID;
    private String brokerName;
    private int userType;
    private int showStatus;
    private boolean isExpired;
    private int status;
    private String strategyDescription;
    private String mT4Account;
    private String nickName;
    private int appId;
    private boolean isActive;
    private int appStatus;
    private int userAccountStatus;
    private int bindFlag;
    private int daysToExpire;
    private String serverName;
    private boolean isPrimary;
    private int groupCode;
    private double netValue;
    private double followProfit;
    private double floatProfit;
    private double balance;
    private double totalProfit;
    private String logo;
    private double equity;
    private double moneyClose;
    private String serverLogo;
    private List<TagsBean> tags;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getAccountIndex() {
        return accountIndex;
    }

    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public int getBrokerID() {
        return brokerID;
    }

    public void setBrokerID(int brokerID) {
        this.brokerID = brokerID;
    }

    /**
     * Same value as getBrokerID, for callers that spell it this way.
     */
    public int getBrokerId() {
        return brokerID;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setExpired(boolean isExpired) {
        this.isExpired = isExpired;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStrategyDescription() {
        return strategyDescription;
    }

    public void setStrategyDescription(String strategyDescription) {
        this.strategyDescription = strategyDescription;
    }

    public String getMT4Account() {
        return mT4Account;
    }

    public void setMT4Account(String mT4Account) {
        this.mT4Account = mT4Account;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public int getBindFlag() {
        return bindFlag;
    }

    public void setBindFlag(int bindFlag) {
        this.bindFlag = bindFlag;
    }

    public int getDaysToExpire() {
        return daysToExpire;
    }

    public void setDaysToExpire(int daysToExpire) {
        this.daysToExpire = daysToExpire;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public void setPrimary(boolean isPrimary) {
        this.isPrimary = isPrimary;
    }

    public int getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(int groupCode) {
        this.groupCode = groupCode;
    }

    public double getNetValue() {
        return netValue;
    }

    public void setNetValue(double netValue) {
        this.netValue = netValue;
    }

    public double getFollowProfit() {
        return followProfit;
    }

    public void setFollowProfit(double followProfit) {
        this.followProfit = followProfit;
    }

    public double getFloatProfit() {
        return floatProfit;
    }

    public void setFloatProfit(double floatProfit) {
        this.floatProfit = floatProfit;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(double totalProfit) {
        this.totalProfit = totalProfit;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public double getEquity() {
        return equity;
    }

    public void setEquity(double equity) {
        this.equity = equity;
    }

    public double getMoneyClose() {
        return moneyClose;
    }

    public void setMoneyClose(double moneyClose) {
        this.moneyClose = moneyClose;
    }

    public String getServerLogo() {
        return serverLogo;
    }

    public void setServerLogo(String serverLogo) {
        this.serverLogo = serverLogo;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    /**
     * A tag shown as a small picture.
     */
    public static class TagsBean implements Serializable {
        private String picture;

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }

    public int getUserAccountStatus() {
        return userAccountStatus;
    }

    public void setUserAccountStatus(int userAccountStatus) {
        this.userAccountStatus = userAccountStatus;
    }
}
