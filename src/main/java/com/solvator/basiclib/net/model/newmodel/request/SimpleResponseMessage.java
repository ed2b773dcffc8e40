/*
 * Holds a content string and two separate booleans, success and isOk, each with its own accessors.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import java.util.List;

public class SimpleResponseMessage {
    private String content;
    private boolean success;
    /** true when the account switch was done */
    private boolean isOk;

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

    /**
     * The accessors are isOk and setOk, so the JavaBeans property name is ok while the field is
     * named isOk.
     */
    public boolean isOk() {
        return isOk;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }
}
