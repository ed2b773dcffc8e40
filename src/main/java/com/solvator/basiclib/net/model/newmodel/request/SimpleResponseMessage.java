package com.solvator.basiclib.net.model.newmodel.request;

import java.util.List;

public class SimpleResponseMessage {
    private String content;
    private boolean success;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
