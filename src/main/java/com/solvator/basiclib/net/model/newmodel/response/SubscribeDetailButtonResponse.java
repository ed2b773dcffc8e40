/*
 * Describes a main button with text and an int status, the text of a second button, and an
 * AttributesBean with three show flags. The outer fields have getters and setters. The three flags
 * have getters only, so they hold whatever reflective field assignment sets and otherwise read
 * false.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class SubscribeDetailButtonResponse {
    private String mainButtonText;
    private int mainButtonStatus;
    private String secondButtonText;
    private AttributesBean attributes;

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

    public AttributesBean getAttributes() {
        return attributes;
    }

    public void setAttributes(AttributesBean attributes) {
        this.attributes = attributes;
    }

    /**
     * The attributes reference itself is null when never set, so callers must check getAttributes
     * before reading any flag.
     */
    public static class AttributesBean {
        private boolean isIsShowRefund;
        private boolean isIsShowContinue;
        private boolean isIsShowCancel;

        public boolean isIsShowRefund() {
            return isIsShowRefund;
        }

        public boolean isIsShowContinue() {
            return isIsShowContinue;
        }

        public boolean isIsShowCancel() {
            return isIsShowCancel;
        }
    }
}
