/*
 * Describes one follower of a trader: nickname, account index, the money used to follow and the
 * standard lots followed, each a plain getter and setter pair.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class FollowersFollowTraderResponse {
    private String nickName;
    private int accountIndex;
    private double followMoney;
    /**
     * Doubles, so fractional amounts and lots keep their decimals; both read 0.0 until set.
     */
    private double followStandardLots;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getAccountIndex() {
        return accountIndex;
    }

    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    public double getFollowMoney() {
        return followMoney;
    }

    public void setFollowMoney(double followMoney) {
        this.followMoney = followMoney;
    }

    public double getFollowStandardLots() {
        return followStandardLots;
    }

    public void setFollowStandardLots(double followStandardLots) {
        this.followStandardLots = followStandardLots;
    }
}
