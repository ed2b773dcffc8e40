/*
 * Mutable request body with a broker id, an int content type and an intro text; setters store
 * values as given, so unset ints stay 0 and the intro stays null.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class BrandIntroRequest {
    private int brokerId;
    private int contentType;
    private String intro;

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
