package com.solvator.basiclib.data.viewmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A balance or credit row of the history list: its time, amount and kind, shown in the broker's
 * time zone.
 */
public class CustomOrderThreeItemBean implements MultiItemEntity {
    public static final int TYPE_THREE = 3;

    /** Epoch seconds. */
    private int openTime;
    private double profit;
    private int cmd;
    private int brokerTimeZone;

    @Override
    public int getItemType() {
        return TYPE_THREE;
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
