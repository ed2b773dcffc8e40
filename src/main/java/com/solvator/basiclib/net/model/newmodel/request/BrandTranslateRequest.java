/*
 * Mutable pair of a broker id and a language string; an unset broker id stays 0 and an unset
 * language stays null.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class BrandTranslateRequest {
    private int brokerId;
    private String lang;

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
