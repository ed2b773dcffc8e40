package com.solvator.basiclib.data.viewmodel;

public class WebInfoModel {
    private String params;
    private String rejectName;

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getRejectName() {
        return rejectName;
    }

    public void setRejectName(String rejectName) {
        this.rejectName = rejectName;
    }
}
