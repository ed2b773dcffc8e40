/*
 * Holds an equity reply: the current equity as a double, an info object with the protection
 * setting, a string list and a settings string. The nested type and the field share the name info,
 * which Java allows because type names and variable names live in separate namespaces.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class GetEquityResponse {
    private info info;
    private List<String> list;
    private String settings;
    private double equity;

    public info getInfo() {
        return info;
    }

    public void setInfo(info info) {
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

    /** the equity-protection setting: stat "OPEN" when on, min_equity the protected equity */
    public static class info {
        private String stat;
        /**
         * Reads as 0.0 when never assigned. It has only a getter, so code outside info cannot
         * change it.
         */
        private double min_equity;

        public String getStat() {
            return stat;
        }

        public double getMin_equity() {
            return min_equity;
        }
    }
}
