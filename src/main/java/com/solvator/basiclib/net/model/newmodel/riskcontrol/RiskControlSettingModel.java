package com.solvator.basiclib.net.model.newmodel.riskcontrol;

public class RiskControlSettingModel {
    private String settings;

    public String getSettings() {
        return settings;
    }

    public void setSettings(String settings) {
        this.settings = settings;
    }
}
