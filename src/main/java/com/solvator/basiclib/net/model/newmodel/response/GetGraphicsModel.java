package com.solvator.basiclib.net.model.newmodel.response;

public class GetGraphicsModel {
    private DaysBean days;

    public DaysBean getDays() {
        return days;
    }

    public void setDays(DaysBean days) {
        this.days = days;
    }

    public static class DaysBean {
    }
}
