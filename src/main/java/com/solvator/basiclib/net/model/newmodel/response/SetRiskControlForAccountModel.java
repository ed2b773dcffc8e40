/*
 * Holds the reply to a risk-control settings change: a message, the settings as text, an equity
 * figure, an ok flag and a list of accounts. info, list, settings and equity have both getters and
 * setters, while isOk has only a getter.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SetRiskControlForAccountModel {
    private String info;
    private List<ListBean> list;
    /**
     * isOk has no setter in this class, so an instance built in code reads false from isOk().
     */
    private boolean isOk;
    private String settings;
    private double equity;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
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

    public boolean isOk() {
        return isOk;
    }

    /** an account whose position is over the new limit */
    public static class ListBean {
        private String nickName;

        public String getNickName() {
            return nickName;
        }
    }
}
