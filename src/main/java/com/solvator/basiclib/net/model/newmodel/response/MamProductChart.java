package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * Equity chart of a MAM product: the points (time in Unix seconds) plus the expected price and the
 * forced-close line, each a single value.
 */
public class MamProductChart {
    private double expect;
    private double forceClose;
    private List<ListBean> list;

    public double getExpect() {
        return expect;
    }

    public void setExpect(double expect) {
        this.expect = expect;
    }

    public double getForceClose() {
        return forceClose;
    }

    public void setForceClose(double forceClose) {
        this.forceClose = forceClose;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private long time;
        private double value;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }
}
