/*
 * Carries one integer user id with a getter only; it reads 0 until set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class UserIdResponse {
    private int uid;

    public int getUid() {
        return uid;
    }
}
