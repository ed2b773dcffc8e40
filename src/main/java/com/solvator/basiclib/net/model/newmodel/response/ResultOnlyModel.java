package com.solvator.basiclib.net.model.newmodel.response;

/**
 * A reply that only says whether the request took effect.
 */
public class ResultOnlyModel {
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
