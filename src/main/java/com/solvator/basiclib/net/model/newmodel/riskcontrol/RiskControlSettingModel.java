/*
 * Wraps one TraderRiskSettingsModel in the settings field, which stays null until setSettings is
 * called.
 */
package com.solvator.basiclib.net.model.newmodel.riskcontrol;

public class RiskControlSettingModel {
    private TraderRiskSettingsModel settings;

    public TraderRiskSettingsModel getSettings() {
        return settings;
    }

    public void setSettings(TraderRiskSettingsModel settings) {
        this.settings = settings;
    }
}
