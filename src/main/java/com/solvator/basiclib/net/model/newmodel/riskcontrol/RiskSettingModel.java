/*
 * Holds one set of risk limits as plain Serializable fields: lot and order caps, a per-trade lot
 * cap, a signal switch, rounding texts, broker ids and the trader the limits apply to. Summary
 * texts such as string and stopTimeString are stored as given, not built from the other fields.
 */
package com.solvator.basiclib.net.model.newmodel.riskcontrol;

import java.util.List;

public class RiskSettingModel implements java.io.Serializable {
    private double maxPositionLots;
    private String string;
    /**
     * A String here, while TraderRiskSettingsModel keeps maxPositionOrders as a float, so moving a
     * value between the two needs parsing or formatting.
     */
    private String maxPositionOrders;
    private String symbolSetString;
    private String stopTimeString;
    private int traderUserId;
    private int traderAccountIndex;
    /**
     * This field and the four after it have only getters, so each keeps its default (0.0, false or
     * null) unless Java deserialization or a field-level mapper fills it.
     */
    private double maxSingleTradeLots;
    private boolean signalSwitch;
    private String openPositionRound;
    private String closePositionRound;
    private List<String> capitalProtectionBrokerIds;

    public double getMaxSingleTradeLots() {
        return maxSingleTradeLots;
    }

    public boolean getSignalSwitch() {
        return signalSwitch;
    }

    public String getOpenPositionRound() {
        return openPositionRound;
    }

    public String getClosePositionRound() {
        return closePositionRound;
    }

    public List<String> getCapitalProtectionBrokerIds() {
        return capitalProtectionBrokerIds;
    }

    public double getMaxPositionLots() {
        return maxPositionLots;
    }

    public void setMaxPositionLots(double maxPositionLots) {
        this.maxPositionLots = maxPositionLots;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public String getMaxPositionOrders() {
        return maxPositionOrders;
    }

    public void setMaxPositionOrders(String maxPositionOrders) {
        this.maxPositionOrders = maxPositionOrders;
    }

    public String getSymbolSetString() {
        return symbolSetString;
    }

    public void setSymbolSetString(String symbolSetString) {
        this.symbolSetString = symbolSetString;
    }

    public String getStopTimeString() {
        return stopTimeString;
    }

    public void setStopTimeString(String stopTimeString) {
        this.stopTimeString = stopTimeString;
    }

    public int getTraderUserId() {
        return traderUserId;
    }

    public void setTraderUserId(int traderUserId) {
        this.traderUserId = traderUserId;
    }

    public int getTraderAccountIndex() {
        return traderAccountIndex;
    }

    public void setTraderAccountIndex(int traderAccountIndex) {
        this.traderAccountIndex = traderAccountIndex;
    }
}
