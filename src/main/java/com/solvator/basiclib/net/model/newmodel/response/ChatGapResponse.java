/*
 * Holds an int code and a server message string, stored and returned unchanged; Code is 0 and
 * ServerMessage null until set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class ChatGapResponse {

    private int Code;
    private String ServerMessage;

    public int getCode() {
        return Code;
    }

    public String getServerMessage() {
        return ServerMessage;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setServerMessage(String ServerMessage) {
        this.ServerMessage = ServerMessage;
    }
}
