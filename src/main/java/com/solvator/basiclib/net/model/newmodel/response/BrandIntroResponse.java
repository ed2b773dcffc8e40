/*
 * Holds brand introduction texts in original and translated form, plus entries in original and
 * translated form. Each is a String with plain accessors.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class BrandIntroResponse {

    private String intro;

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Each field is declared just above its accessor pair, not grouped at the top. Every field
     * starts out null.
     */
    private String translatedIntro;

    public String getTranslatedIntro() {
        return translatedIntro;
    }

    public void setTranslatedIntro(String translatedIntro) {
        this.translatedIntro = translatedIntro;
    }

    private String introText;

    public String getIntroText() {
        return introText;
    }

    public void setIntroText(String introText) {
        this.introText = introText;
    }

    /**
     * entries and translateEntries are single Strings, so any structure inside them must be parsed
     * by the caller.
     */
    private String entries;

    public String getEntries() {
        return entries;
    }

    public void setEntries(String entries) {
        this.entries = entries;
    }

    private String translateEntries;

    public String getTranslateEntries() {
        return translateEntries;
    }

    public void setTranslateEntries(String translateEntries) {
        this.translateEntries = translateEntries;
    }
}
