/*
 * Carries three risk-control settings: open-position round, close-position round and minimum lot
 * limit. All three are strings, so a caller must parse them itself and handle null when a value
 * was never set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class GlobalRiskControlResponse {
    private String openPositionRound;
    private String closePositionRound;
    private String minLotLimitSetting;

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

    public String getMinLotLimitSetting() {
        return minLotLimitSetting;
    }

    public void setMinLotLimitSetting(String minLotLimitSetting) {
        this.minLotLimitSetting = minLotLimitSetting;
    }
}
