/*
 * Holds two flags, isOk and isShowVoice, each with a getter and a setter; the accessors carry a
 * doubled Is prefix, and both flags read false until set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

/**
 * Outcome of sending a verification code.
 */
public class VerifyCodeResponse {
    private boolean isOk;
    private boolean isShowVoice;

    public boolean isIsOk() {
        return isOk;
    }

    public void setIsOk(boolean isOk) {
        this.isOk = isOk;
    }

    public boolean isIsShowVoice() {
        return isShowVoice;
    }

    public void setIsShowVoice(boolean isShowVoice) {
        this.isShowVoice = isShowVoice;
    }
}
