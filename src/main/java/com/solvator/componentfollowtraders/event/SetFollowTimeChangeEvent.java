package com.solvator.componentfollowtraders.event;

import java.util.List;

/**
 * Posted when the stop-following hours of one weekday change: the weekday and its whole current
 * selection of hours.
 */
public class SetFollowTimeChangeEvent {
    private int weekday;
    private List<Integer> hours;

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
