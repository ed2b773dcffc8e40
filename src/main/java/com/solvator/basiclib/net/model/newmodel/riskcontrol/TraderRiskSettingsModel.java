/*
 * Holds a trader's follow limits: lot and order caps as floats, per-symbol RiskSymbol settings,
 * stop periods, a reverse-follow switch and stored texts. getString(Context, report) builds a live
 * summary, using getSymbolSetString and getStopTimeString for the counts, while the no-argument
 * getters return only stored text. getSendModel copies some of the fields into
 * SendTraderRiskSettingModel.
 */
package com.solvator.basiclib.net.model.newmodel.riskcontrol;

import android.content.Context;

import com.solvator.basiclib.net.model.newmodel.response.VALLFollowReportModel;

import java.util.List;

public class TraderRiskSettingsModel implements java.io.Serializable {
    /**
     * getString(Context, report) treats a cap of 0 or below as unset and skips it.
     */
    private float maxPositionLots;
    private float maxPositionOrders;
    private List<RiskSymbol> symbolList;
    private List<SetFollowTimeModel> stopFollowPeriods;
    private int sendModel;
    private boolean neverSet;
    private boolean reverseFollow;
    /**
     * Stored texts returned by the no-argument getters. The Context overloads compute their text
     * instead, and neither path writes the other.
     */
    private String string;
    private String symbolSetString;
    private String stopTimeString;
    private String isClass;

    public float getMaxPositionLots() {
        return maxPositionLots;
    }

    public void setMaxPositionLots(float maxPositionLots) {
        this.maxPositionLots = maxPositionLots;
    }

    public float getMaxPositionOrders() {
        return maxPositionOrders;
    }

    public void setMaxPositionOrders(float maxPositionOrders) {
        this.maxPositionOrders = maxPositionOrders;
    }

    public List<RiskSymbol> getSymbolList() {
        return symbolList;
    }

    public void setSymbolList(List<RiskSymbol> symbolList) {
        this.symbolList = symbolList;
    }

    public List<SetFollowTimeModel> getStopFollowPeriods() {
        return stopFollowPeriods;
    }

    public void setStopFollowPeriods(List<SetFollowTimeModel> stopFollowPeriods) {
        this.stopFollowPeriods = stopFollowPeriods;
    }

    /** the settings in the form they are saved with */
    public SendTraderRiskSettingModel getSendModel() {
        // Copies only the two caps, the stop periods and reverseFollow, leaving out symbolList,
        // neverSet and the texts. The stop-period list is shared by reference, so later changes to
        // it show in the returned model.
        SendTraderRiskSettingModel model = new SendTraderRiskSettingModel();
        model.maxPositionLots = maxPositionLots;
        model.maxPositionOrders = maxPositionOrders;
        model.stopFollowPeriods = stopFollowPeriods;
        model.reverseFollow = reverseFollow;
        return model;
    }

    /**
     * Writes the int sendModel field, which getSendModel does not read.
     */
    public void setSendModel(int sendModel) {
        this.sendModel = sendModel;
    }

    public boolean isNeverSet() {
        return neverSet;
    }

    public void setNeverSet(boolean neverSet) {
        this.neverSet = neverSet;
    }

    public boolean isReverseFollow() {
        return reverseFollow;
    }

    public void setReverseFollow(boolean reverseFollow) {
        this.reverseFollow = reverseFollow;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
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

    public String getIsClass() {
        return isClass;
    }

    public void setIsClass(String isClass) {
        this.isClass = isClass;
    }

    /**
     * A summary of the limits the trader set, empty when none is set: the position orders and
     * lots limits, the symbols with settings and the stop periods.
     */
    public String getString(Context context, VALLFollowReportModel report) {
        StringBuilder sb = new StringBuilder();
        // Orders come first and lots second, each appended as a float. For example, 5 orders, 0
        // lots, two symbols and no stop periods give "5.0 2".
        if (maxPositionOrders > 0) {
            sb.append(maxPositionOrders);
        }
        if (maxPositionLots > 0) {
            if (sb.length() > 0) sb.append(" ");
            sb.append(maxPositionLots);
        }
        String symbols = getSymbolSetString(context, report);
        if (!symbols.isEmpty()) {
            if (sb.length() > 0) sb.append(" ");
            sb.append(symbols);
        }
        String stopTime = getStopTimeString(context);
        if (!stopTime.isEmpty()) {
            if (sb.length() > 0) sb.append(" ");
            sb.append(stopTime);
        }
        return sb.toString();
    }

    /** how many symbols have their own settings, as text; empty when none */
    public String getSymbolSetString(Context context, VALLFollowReportModel report) {
        // Null and empty lists both give an empty string; otherwise the size is returned as text,
        // so three symbols give "3".
        return symbolList == null || symbolList.isEmpty() ? "" : String.valueOf(symbolList.size());
    }

    /** how many stop periods are set, as text; empty when none */
    public String getStopTimeString(Context context) {
        // Same rule as the symbol count: null or empty gives an empty string, and two periods give
        // "2".
        return stopFollowPeriods == null || stopFollowPeriods.isEmpty() ? "" : String.valueOf(stopFollowPeriods.size());
    }

    /**
     * Its fields have no accessors. getSendModel fills them through the outer class's access to
     * private members.
     */
    public static class SendTraderRiskSettingModel implements java.io.Serializable {
        private float maxPositionLots;
        private float maxPositionOrders;
        private List<SetFollowTimeModel> stopFollowPeriods;
        private boolean reverseFollow;
    }
}
