/*
 * Carries the risk settings for one account index: position and single-trade lot limits, a signal
 * switch flag, and openPositionRound and closePositionRound values. All are plain getter and
 * setter pairs with no validation.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class RiskSettingRequest {
    private int accountIndex;
    /**
     * The lot limits are Strings rather than numbers, so any parsing or formatting of them happens
     * outside this class.
     */
    private String maxPositionLots;
    private String maxSingleTradeLots;
    /**
     * signalSwitch is false until it is set.
     */
    private boolean signalSwitch;
    private String openPositionRound;
    private String closePositionRound;

    public int getAccountIndex() {
        return accountIndex;
    }

    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    public String getMaxPositionLots() {
        return maxPositionLots;
    }

    public void setMaxPositionLots(String maxPositionLots) {
        this.maxPositionLots = maxPositionLots;
    }

    public String getMaxSingleTradeLots() {
        return maxSingleTradeLots;
    }

    public void setMaxSingleTradeLots(String maxSingleTradeLots) {
        this.maxSingleTradeLots = maxSingleTradeLots;
    }

    /**
     * getSignalSwitch and isSignalSwitch both return the same field, so either accessor form reads
     * one value.
     */
    public boolean getSignalSwitch() {
        return signalSwitch;
    }

    public boolean isSignalSwitch() {
        return signalSwitch;
    }

    public void setSignalSwitch(boolean signalSwitch) {
        this.signalSwitch = signalSwitch;
    }

    public String getOpenPositionRound() {
        return openPositionRound;
    }

    public void setOpenPositionRound(String openPositionRound) {
        this.openPositionRound = openPositionRound;
    }

    public String getClosePositionRound() {
        return closePositionRound;
    }

    public void setClosePositionRound(String closePositionRound) {
        this.closePositionRound = closePositionRound;
    }
}
