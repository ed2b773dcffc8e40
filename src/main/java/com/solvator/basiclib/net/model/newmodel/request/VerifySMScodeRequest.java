/*
 * Pairs a mobile number with a code, both held as Strings that stay null until set; neither is
 * checked or trimmed here.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class VerifySMScodeRequest {
    private String mobile;
    private String smscode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSmscode() {
        return smscode;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }
}
