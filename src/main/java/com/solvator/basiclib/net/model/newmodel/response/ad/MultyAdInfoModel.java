package com.solvator.basiclib.net.model.newmodel.response.ad;

import java.util.List;

public class MultyAdInfoModel {
    private int height;
    private List<String> result;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }
}
