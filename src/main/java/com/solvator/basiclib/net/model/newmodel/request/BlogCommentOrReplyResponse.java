package com.solvator.basiclib.net.model.newmodel.request;

public class BlogCommentOrReplyResponse {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
