package com.solvator.basiclib.net.model.newmodel.request;

public class TraderDetailTransferBean {
    private int userId;
    private int accountIndex;
    private boolean trader;
    private String nickName;
    private int accountType;
    private boolean normalAccount;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAccountIndex() {
        return accountIndex;
    }

    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    public boolean isTrader() {
        return trader;
    }

    public void setTrader(boolean trader) {
        this.trader = trader;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public boolean isNormalAccount() {
        return normalAccount;
    }

    public void setNormalAccount(boolean normalAccount) {
        this.normalAccount = normalAccount;
    }
}
