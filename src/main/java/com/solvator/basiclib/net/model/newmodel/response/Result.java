package com.solvator.basiclib.net.model.newmodel.response;

/**
 * Single string result, e.g. the default avatar URL.
 */
public class Result {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
