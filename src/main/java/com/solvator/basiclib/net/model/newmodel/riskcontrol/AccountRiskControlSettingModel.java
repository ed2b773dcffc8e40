/*
 * Groups an account's risk-control state: a RiskSettingModel with its limits, a text field, a list
 * of strings and the account equity as a double.
 */
package com.solvator.basiclib.net.model.newmodel.riskcontrol;

import java.util.List;

public class AccountRiskControlSettingModel {
    private RiskSettingModel settings;
    private String info;
    /**
     * Null until set; getList hands back the stored list itself, so changes a caller makes show
     * here.
     */
    private List<String> list;
    private double equity;

    public RiskSettingModel getSettings() {
        return settings;
    }

    public void setSettings(RiskSettingModel settings) {
        this.settings = settings;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public double getEquity() {
        return equity;
    }

    public void setEquity(double equity) {
        this.equity = equity;
    }
}
