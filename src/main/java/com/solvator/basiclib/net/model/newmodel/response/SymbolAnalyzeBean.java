package com.solvator.basiclib.net.model.newmodel.response;

public class SymbolAnalyzeBean {
    private String indicatorAnal;
    private String holdPositionProfile;
    private int currencyIndex;

    public String getIndicatorAnal() {
        return indicatorAnal;
    }

    public void setIndicatorAnal(String indicatorAnal) {
        this.indicatorAnal = indicatorAnal;
    }

    public String getHoldPositionProfile() {
        return holdPositionProfile;
    }

    public void setHoldPositionProfile(String holdPositionProfile) {
        this.holdPositionProfile = holdPositionProfile;
    }

    public int getCurrencyIndex() {
        return currencyIndex;
    }

    public void setCurrencyIndex(int currencyIndex) {
        this.currencyIndex = currencyIndex;
    }
}
