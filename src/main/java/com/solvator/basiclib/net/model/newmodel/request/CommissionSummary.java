/*
 * Holds four double amounts (a balance, an applied amount, a paid amount and a follow return
 * amount), each read and written through a plain getter and setter.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class CommissionSummary {
    /**
     * The four values are stored independently and nothing here derives one from another, so a
     * caller changing one must update any related amount itself.
     */
    private double balance;
    private double applied;
    private double paidAmount;
    private double followReturnAmount;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getApplied() {
        return applied;
    }

    public void setApplied(double applied) {
        this.applied = applied;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public double getFollowReturnAmount() {
        return followReturnAmount;
    }

    public void setFollowReturnAmount(double followReturnAmount) {
        this.followReturnAmount = followReturnAmount;
    }
}
