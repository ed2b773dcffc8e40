/*
 * Holds a fast open and close order setting: an on/off flag, the open and close position round
 * values as text, and a minimum lot limit as a double.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class FastOpenCloseOrderResponse {
    private boolean enable;
    private String openPositionRound;
    private String closePositionRound;
    /**
     * Reads 0.0 until set, so a caller cannot tell an unset limit from a limit of zero.
     */
    private double minLotLimitSetting;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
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

    public double getMinLotLimitSetting() {
        return minLotLimitSetting;
    }

    public void setMinLotLimitSetting(double minLotLimitSetting) {
        this.minLotLimitSetting = minLotLimitSetting;
    }
}
