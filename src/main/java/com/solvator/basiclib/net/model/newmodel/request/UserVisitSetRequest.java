/*
 * Holds a single user id as an int, 0 until setUserId is called.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class UserVisitSetRequest {
    private int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
