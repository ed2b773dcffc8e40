/*
 * Holds one shareId String through plain accessors. It is null until set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class BrandShareQrCodeResponse {
    private String shareId;

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
}
