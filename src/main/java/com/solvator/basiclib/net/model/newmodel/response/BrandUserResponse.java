/*
 * Holds a user id with a flag telling whether that user is a brand user; the flag defaults to
 * false and the id to 0 until set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class BrandUserResponse {
    private boolean brandUser;
    private int userId;

    public boolean isBrandUser() {
        return brandUser;
    }

    public void setBrandUser(boolean brandUser) {
        this.brandUser = brandUser;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
