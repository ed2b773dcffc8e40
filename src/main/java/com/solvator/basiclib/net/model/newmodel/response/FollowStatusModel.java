/*
 * Reports a follow status code, whether the follow button is enabled, a disable reason and whether
 * confirmation is needed, plus a strategy type and a follow size.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class FollowStatusModel {
    private int status;
    private boolean isButtonEnable;
    /** why following is not possible: 1 account broken, 2 applying, 3 forbidden, 4 expired */
    private int disableReason;
    private boolean isNeedConfirm;

    public boolean isButtonEnable() {
        return isButtonEnable;
    }

    public int getDisableReason() {
        return disableReason;
    }

    public boolean isNeedConfirm() {
        return isNeedConfirm;
    }
    /**
     * These two fields are public and capitalized, so they can be read or written directly as well
     * as through their getters and setters.
     */
    public int StrategyType;
    public double FollowSize;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStrategyType() {
        return StrategyType;
    }

    public void setStrategyType(int StrategyType) {
        this.StrategyType = StrategyType;
    }

    public double getFollowSize() {
        return FollowSize;
    }

    public void setFollowSize(double FollowSize) {
        this.FollowSize = FollowSize;
    }
}
