package com.solvator.basiclib.net.model.newmodel.response;

public class EvaluationResponse {
    private String items;
    private String brandStatisticsOutput;

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public String getBrandStatisticsOutput() {
        return brandStatisticsOutput;
    }

    public void setBrandStatisticsOutput(String brandStatisticsOutput) {
        this.brandStatisticsOutput = brandStatisticsOutput;
    }
}
