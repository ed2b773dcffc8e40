package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.newmodel.response.feed.BlogBean;

import java.util.List;

public class EvaluationResponse {
    private List<BlogBean> items;
    private String brandStatisticsOutput;

    public List<BlogBean> getItems() {
        return items;
    }

    public void setItems(List<BlogBean> items) {
        this.items = items;
    }

    public String getBrandStatisticsOutput() {
        return brandStatisticsOutput;
    }

    public void setBrandStatisticsOutput(String brandStatisticsOutput) {
        this.brandStatisticsOutput = brandStatisticsOutput;
    }
}
