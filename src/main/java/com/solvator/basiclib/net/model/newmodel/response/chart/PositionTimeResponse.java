package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class PositionTimeResponse {
    private PositionBean position;
    private List<String> charts;

    public PositionBean getPosition() {
        return position;
    }

    public void setPosition(PositionBean position) {
        this.position = position;
    }

    public List<String> getCharts() {
        return charts;
    }

    public void setCharts(List<String> charts) {
        this.charts = charts;
    }

    public static class PositionBean {
    }
}
