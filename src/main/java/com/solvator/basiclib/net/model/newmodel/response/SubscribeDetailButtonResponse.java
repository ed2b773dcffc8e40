package com.solvator.basiclib.net.model.newmodel.response;

public class SubscribeDetailButtonResponse {
    private String mainButtonText;
    private int mainButtonStatus;
    private String secondButtonText;
    private String attributes;

    public String getMainButtonText() {
        return mainButtonText;
    }

    public void setMainButtonText(String mainButtonText) {
        this.mainButtonText = mainButtonText;
    }

    public int getMainButtonStatus() {
        return mainButtonStatus;
    }

    public void setMainButtonStatus(int mainButtonStatus) {
        this.mainButtonStatus = mainButtonStatus;
    }

    public String getSecondButtonText() {
        return secondButtonText;
    }

    public void setSecondButtonText(String secondButtonText) {
        this.secondButtonText = secondButtonText;
    }

    public String getAttributes() {
        return attributes;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }
}
