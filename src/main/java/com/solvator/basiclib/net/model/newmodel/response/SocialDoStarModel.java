/*
 * Holds one boolean result, which stays false until setResult is called.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class SocialDoStarModel {

    /**
     * The accessor property name is result, not isResult.
     */
    private boolean isResult;

    public boolean isResult() {
        return isResult;
    }

    public void setResult(boolean isResult) {
        this.isResult = isResult;
    }
}
