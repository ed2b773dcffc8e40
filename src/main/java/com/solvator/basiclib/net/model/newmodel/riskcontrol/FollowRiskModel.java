/*
 * Bundles three models side by side: a TraderRiskSettingsModel, a RiskSettingModel and a
 * GetFollowResponse. It only stores references, and nothing here loads them or keeps them
 * consistent, so each stays null until its setter is called.
 */
package com.solvator.basiclib.net.model.newmodel.riskcontrol;

import com.solvator.basiclib.net.model.newmodel.response.GetFollowResponse;

public class FollowRiskModel {
    private TraderRiskSettingsModel traderRiskSettingsModel;
    /**
     * A different type from the one above: it carries per-trade limits and a trader id and account
     * index.
     */
    private RiskSettingModel riskSettingModel;
    private GetFollowResponse getFollowResponse;

    public TraderRiskSettingsModel getTraderRiskSettingsModel() {
        return traderRiskSettingsModel;
    }

    public void setTraderRiskSettingsModel(TraderRiskSettingsModel traderRiskSettingsModel) {
        this.traderRiskSettingsModel = traderRiskSettingsModel;
    }

    public RiskSettingModel getRiskSettingModel() {
        return riskSettingModel;
    }

    public void setRiskSettingModel(RiskSettingModel riskSettingModel) {
        this.riskSettingModel = riskSettingModel;
    }

    public GetFollowResponse getGetFollowResponse() {
        return getFollowResponse;
    }

    public void setGetFollowResponse(GetFollowResponse getFollowResponse) {
        this.getFollowResponse = getFollowResponse;
    }
}
