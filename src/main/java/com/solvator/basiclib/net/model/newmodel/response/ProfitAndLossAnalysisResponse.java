package com.solvator.basiclib.net.model.newmodel.response;

public class ProfitAndLossAnalysisResponse {
    private HourAndWeekListBean hourAndWeekList;

    public HourAndWeekListBean getHourAndWeekList() {
        return hourAndWeekList;
    }

    public void setHourAndWeekList(HourAndWeekListBean hourAndWeekList) {
        this.hourAndWeekList = hourAndWeekList;
    }

    public static class HourAndWeekListBean {
    }
}
