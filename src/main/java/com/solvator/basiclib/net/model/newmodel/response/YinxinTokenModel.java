package com.solvator.basiclib.net.model.newmodel.response;

public class YinxinTokenModel {
    private String yunxinId;

    public String getYunxinId() {
        return yunxinId;
    }
}
