/*
 * Leaf node of the history tree with the same openTime, profit, cmd and brokerTimeZone fields as
 * CustomOrderThreeItemBean, plus a list of strings. getChildNode always returns null.
 */
package com.solvator.basiclib.data.viewmodel;

import com.chad.library.adapter.base.entity.node.BaseNode;


import java.util.List;

public class HistoryThirdNodeModel extends BaseNode {
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    /**
     * Held by reference and null until setChildList is called, so readers have to allow for null.
     */
    private List<String> childList;
    private int openTime;
    private double profit;
    private int cmd;
    private int brokerTimeZone;

    public List<String> getChildList() {
        return childList;
    }

    public void setChildList(List<String> childList) {
        this.childList = childList;
    }

    public int getOpenTime() {
        return openTime;
    }

    public void setOpenTime(int openTime) {
        this.openTime = openTime;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getBrokerTimeZone() {
        return brokerTimeZone;
    }

    public void setBrokerTimeZone(int brokerTimeZone) {
        this.brokerTimeZone = brokerTimeZone;
    }
}
