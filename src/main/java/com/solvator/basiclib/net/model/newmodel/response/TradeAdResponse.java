/*
 * One advert, held as image text, an int configCode and link text in get and set pairs with no
 * checks.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class TradeAdResponse {
    private String image;
    /**
     * Raw int code; nothing here maps it to a meaning, so any value is kept.
     */
    private int configCode;
    private String url;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getConfigCode() {
        return configCode;
    }

    public void setConfigCode(int configCode) {
        this.configCode = configCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
