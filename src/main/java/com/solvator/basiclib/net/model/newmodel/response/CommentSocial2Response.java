/*
 * Reports the outcome of a comment action as a result flag, a showDialog flag, a text string and
 * an object id, all with plain getters and setters; both flags default to false and the id to 0
 * until set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class CommentSocial2Response {
    private boolean result;
    private boolean showDialog;
    private String text;
    private int objectId;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }
}
