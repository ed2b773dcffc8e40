package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class MamProductChart {
    private double expect;
    private double forceClose;
    private List<ListBean> list;

    public double getExpect() {
        return expect;
    }

    public double getForceClose() {
        return forceClose;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private long time;
        private double value;

        public long getTime() {
            return time;
        }

        public double getValue() {
            return value;
        }
    }
}
