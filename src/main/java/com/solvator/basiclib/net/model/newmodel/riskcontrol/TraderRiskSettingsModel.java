package com.solvator.basiclib.net.model.newmodel.riskcontrol;

import java.util.List;

public class TraderRiskSettingsModel {
    private double maxPositionLots;
    private int maxPositionOrders;
    private List<RiskSymbol> symbolList;
    private String stopFollowPeriods;
    private int sendModel;
    private boolean neverSet;
    private boolean reverseFollow;
    private String string;
    private String symbolSetString;
    private String stopTimeString;
    private String isClass;

    public double getMaxPositionLots() {
        return maxPositionLots;
    }

    public void setMaxPositionLots(double maxPositionLots) {
        this.maxPositionLots = maxPositionLots;
    }

    public int getMaxPositionOrders() {
        return maxPositionOrders;
    }

    public void setMaxPositionOrders(int maxPositionOrders) {
        this.maxPositionOrders = maxPositionOrders;
    }

    public List<RiskSymbol> getSymbolList() {
        return symbolList;
    }

    public void setSymbolList(List<RiskSymbol> symbolList) {
        this.symbolList = symbolList;
    }

    public String getStopFollowPeriods() {
        return stopFollowPeriods;
    }

    public void setStopFollowPeriods(String stopFollowPeriods) {
        this.stopFollowPeriods = stopFollowPeriods;
    }

    public int getSendModel() {
        return sendModel;
    }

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

    public static class SendTraderRiskSettingModel {
    }
}
