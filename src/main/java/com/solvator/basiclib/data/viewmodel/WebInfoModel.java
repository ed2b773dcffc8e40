package com.solvator.basiclib.data.viewmodel;

public class WebInfoModel {
    private String params;

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
