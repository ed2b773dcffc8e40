/*
 * One stop-follow slot, held as Serializable plain fields: a weekday int and a list of hour ints.
 */
package com.solvator.basiclib.net.model.newmodel.riskcontrol;

import java.util.List;

public class SetFollowTimeModel implements java.io.Serializable {
    private int weekday;
    private List<Integer> hours;
    /** when the stop period starts */
    private long startTime;

    /**
     * There is no setter, so startTime stays 0 unless deserialization fills it.
     */
    public long getStartTime() {
        return startTime;
    }

    public int getWeekday() {
        return weekday;
    }

    public void setWeekday(int weekday) {
        this.weekday = weekday;
    }

    public List<Integer> getHours() {
        return hours;
    }

    public void setHours(List<Integer> hours) {
        this.hours = hours;
    }
}
