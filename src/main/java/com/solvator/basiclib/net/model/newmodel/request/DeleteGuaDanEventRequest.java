/*
 * Holds a token and a user id together with an order id string and an int type, each behind a
 * plain getter and setter.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class DeleteGuaDanEventRequest {
    private String Token;
    private String UserID;

    private String ordid;
    /**
     * Primitive, so a type that is never set reads 0 rather than null.
     */
    private int type;

    public String getOrdid() {
        return ordid;
    }

    public String getToken() {
        return Token;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return UserID;
    }

    public void setOrdid(String ordid) {
        this.ordid = ordid;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }
}
