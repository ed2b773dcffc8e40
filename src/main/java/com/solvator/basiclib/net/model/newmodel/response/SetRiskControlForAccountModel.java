package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SetRiskControlForAccountModel {
    private String info;
    private List<String> list;
    private String settings;
    private double equity;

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

    public String getSettings() {
        return settings;
    }

    public void setSettings(String settings) {
        this.settings = settings;
    }

    public double getEquity() {
        return equity;
    }

    public void setEquity(double equity) {
        this.equity = equity;
    }
}
