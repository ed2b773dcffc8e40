package com.solvator.basiclib.net.model.newmodel.response;

/**
 * A user's chat (IM) account; asked for the signed-in user, it also carries the token the chat signs in with.
 */
public class YinxinTokenModel {
    private String yunxinId;
    private String token;

    public String getYunxinId() {
        return yunxinId;
    }

    public String getToken() {
        return token;
    }
}
