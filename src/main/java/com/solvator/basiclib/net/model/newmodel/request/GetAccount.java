/*
 * Describes one account with an index, account type, broker id and name, an MT4Account string and
 * a user type, stored as plain fields behind getters and setters with no other logic.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class GetAccount {
    /**
     * AccountIndex : 0
     * AccountType : 1
     * BrokerId : 0
     * BrokerName : null
     * MT4Account : null
     * UserType : 1
     */

    private int AccountIndex;
    /**
     * The int fields start at 0 and BrokerName and MT4Account at null, the same values the sample
     * above shows.
     */
    private int AccountType;
    private int BrokerId;
    private String BrokerName;
    /**
     * Held as a string, not a number, so leading zeros and non-digit text are kept exactly as set.
     */
    private String MT4Account;
    private int UserType;

    public int getAccountIndex() {
        return AccountIndex;
    }

    public int getAccountType() {
        return AccountType;
    }

    public int getBrokerId() {
        return BrokerId;
    }

    public String getBrokerName() {
        return BrokerName;
    }

    public String getMT4Account() {
        return MT4Account;
    }

    public int getUserType() {
        return UserType;
    }

    public void setAccountIndex(int AccountIndex) {
        this.AccountIndex = AccountIndex;
    }

    public void setAccountType(int AccountType) {
        this.AccountType = AccountType;
    }

    public void setBrokerId(int BrokerId) {
        this.BrokerId = BrokerId;
    }

    public void setBrokerName(String BrokerName) {
        this.BrokerName = BrokerName;
    }

    public void setMT4Account(String MT4Account) {
        this.MT4Account = MT4Account;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }
}
