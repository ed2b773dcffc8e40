/*
 * Holds one account as a mutable bean and moves it between Android components by placing Java
 * serialization inside the Parcelable contract. writeToParcel puts the whole object into the
 * parcel with writeSerializable, and CREATOR reads it back with readSerializable and a cast, so
 * parceling and plain serialization share one encoding and every nested value, the RuleBean and
 * TagsBean lists included, has to be serializable. All fields but three have a setter;
 * accountName, isCanChangeAccount and userID have only getters, so they get values only from code
 * that writes fields directly, such as deserialization.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * One trading account of the user, as listed by the account endpoints and cached in storage.
 */
public class AccountListModel implements Serializable, Parcelable {
    /**
     * account and mT4Account are both Strings, so account numbers are kept as text and any leading
     * zeros survive.
     */
    private String account;
    private int accountIndex;
    /**
     * accountType, userType, showStatus, status, appStatus, userAccountStatus and bindFlag are
     * bare int codes starting at 0, so an unset code cannot be told apart from a code of 0.
     */
    private int accountType;
    private int brokerID;
    private String brokerName;
    private int userType;
    private int showStatus;
    /**
     * isExpired and isPrimary use isX and setX accessors, while isActive uses isIsActive and
     * setIsActive, so bean-based tools name these properties differently from the fields.
     */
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
    /**
     * daysToExpire is an int kept apart from isExpired; nothing here keeps the two in agreement.
     */
    private int daysToExpire;
    private String serverName;
    private boolean isPrimary;
    private int groupCode;
    /**
     * The money figures are doubles that start at 0.0, so an absent value reads as zero rather
     * than as missing.
     */
    private double netValue;
    private double followProfit;
    private double floatProfit;
    private double balance;
    private double totalProfit;
    private String logo;
    private double equity;
    private double moneyClose;
    private String serverLogo;
    /**
     * tags stays null until set; since the object travels by Java serialization, the list assigned
     * must itself be serializable, as ArrayList is.
     */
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

    /** the account's display name */
    private String accountName;
    /** false when the account may not be made the current one; absent means it may */
    private Boolean isCanChangeAccount;

    public String getAccountName() {
        return accountName;
    }

    /**
     * Returns the wrapper itself, so a null field comes back as null; test it with
     * Boolean.FALSE.equals rather than unboxing, which would throw NullPointerException.
     */
    public Boolean getIsCanChangeAccount() {
        return isCanChangeAccount;
    }

    /** the user the account belongs to */
    private int userID;

    public int getUserID() {
        return userID;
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

    /** review state of an account being opened: 0 and 2 are still in review */
    private int auditStatus;
    /** the apply or creation date, "yyyy-MM-dd HH:mm:ss" */
    private String createTime;
    /** the broker's account-opening page */
    private String brokerEntranceUrl;
    /** the account-opening steps, in order */
    private List<RuleBean> rule;
    /**
     * currentRuleIndex starts at 0 and is not checked against the size of rule, so index rule only
     * after checking that the list is non-null and the index is in range.
     */
    private int currentRuleIndex;
    /** the stepAction of the step the account is at */
    private String currentStepAction;
    /** number of followers of a trader account */
    private int subCount;

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBrokerEntranceUrl() {
        return brokerEntranceUrl;
    }

    public void setBrokerEntranceUrl(String brokerEntranceUrl) {
        this.brokerEntranceUrl = brokerEntranceUrl;
    }

    public List<RuleBean> getRule() {
        return rule;
    }

    public void setRule(List<RuleBean> rule) {
        this.rule = rule;
    }

    public int getCurrentRuleIndex() {
        return currentRuleIndex;
    }

    public void setCurrentRuleIndex(int currentRuleIndex) {
        this.currentRuleIndex = currentRuleIndex;
    }

    public String getCurrentStepAction() {
        return currentStepAction;
    }

    public void setCurrentStepAction(String currentStepAction) {
        this.currentStepAction = currentStepAction;
    }

    public int getSubCount() {
        return subCount;
    }

    public void setSubCount(int subCount) {
        this.subCount = subCount;
    }

    /** passed between screens as a Parcelable: the parcel carries the serialized model */
    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeSerializable writes the whole object graph, tags and rule included; an element that
        // is not serializable makes the write fail with a runtime exception.
        dest.writeSerializable(this);
    }

    public static final Creator<AccountListModel> CREATOR = new Creator<AccountListModel>() {
        @Override
        public AccountListModel createFromParcel(Parcel source) {
            // readSerializable builds a new object from the bytes, so the receiver gets a copy and
            // later changes on either side stay separate; the cast assumes this parcel position
            // holds an AccountListModel.
            return (AccountListModel) source.readSerializable();
        }

        @Override
        public AccountListModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for code that reads
            // arrays of this type.
            return new AccountListModel[size];
        }
    };

    /**
     * One step of opening the account.
     */
    public static class RuleBean implements Serializable {
        /**
         * RuleBean must stay Serializable because it travels inside the parcel with its outer
         * object; both step values are plain Strings, null until set.
         */
        private String stepName;
        private String stepAction;

        public String getStepName() {
            return stepName;
        }

        public void setStepName(String stepName) {
            this.stepName = stepName;
        }

        public String getStepAction() {
            return stepAction;
        }

        public void setStepAction(String stepAction) {
            this.stepAction = stepAction;
        }
    }

    /**
     * A tag shown as a small picture.
     */
    public static class TagsBean implements Serializable {
        /**
         * TagsBean must stay Serializable for the same reason as RuleBean; picture is null until
         * set.
         */
        private String picture;

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }

    /**
     * Accessors for userAccountStatus; the field is declared with the others above and is
     * serialized with them.
     */
    public int getUserAccountStatus() {
        return userAccountStatus;
    }

    public void setUserAccountStatus(int userAccountStatus) {
        this.userAccountStatus = userAccountStatus;
    }
}
