/*
 * Carries a single integer status code from a brand image upload; it reads 0 until set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class UploadBrandImageResponse {
    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
