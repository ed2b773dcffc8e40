package com.solvator.basiclib.net.model.newmodel.response;

/**
 * One entry of the referral balance log: earning (type 1) or withdrawal, by whom and how much.
 */
public class FollowStarBalanceLogModel {
    private int type;
    private String nickName;
    private double amount;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
