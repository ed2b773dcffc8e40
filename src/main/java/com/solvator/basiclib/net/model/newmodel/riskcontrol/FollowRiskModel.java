package com.solvator.basiclib.net.model.newmodel.riskcontrol;

public class FollowRiskModel {
    private int traderRiskSettingsModel;
    private int riskSettingModel;
    private String getFollowResponse;

    public int getTraderRiskSettingsModel() {
        return traderRiskSettingsModel;
    }

    public void setTraderRiskSettingsModel(int traderRiskSettingsModel) {
        this.traderRiskSettingsModel = traderRiskSettingsModel;
    }

    public int getRiskSettingModel() {
        return riskSettingModel;
    }

    public void setRiskSettingModel(int riskSettingModel) {
        this.riskSettingModel = riskSettingModel;
    }

    public String getGetFollowResponse() {
        return getFollowResponse;
    }

    public void setGetFollowResponse(String getFollowResponse) {
        this.getFollowResponse = getFollowResponse;
    }
}
