package com.solvator.basiclib.net.model.newmodel.response;

public class OfflinePushMessageModel {
    private String extra;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
