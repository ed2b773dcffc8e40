package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class ProfitAndLossAnalysisResponse {
    private List<HourAndWeekListBean> hourAndWeekList;

    public List<HourAndWeekListBean> getHourAndWeekList() {
        return hourAndWeekList;
    }

    public void setHourAndWeekList(List<HourAndWeekListBean> hourAndWeekList) {
        this.hourAndWeekList = hourAndWeekList;
    }

    public static class HourAndWeekListBean {
    }
}
