/*
 * Holds five values, a state code, an error message, content, a file name and a key, as plain
 * fields with getters and setters and no logic.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class AvatarUploadResponse {

    private String Content;
    private String Filename;
    /**
     * StateCode reads 0 if never set, and nothing here ties its value to whether ErrorMessage is
     * set.
     */
    private int StateCode;
    private String ErrorMessage;
    private String Key;

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getFilename() {
        return Filename;
    }

    public void setFilename(String Filename) {
        this.Filename = Filename;
    }

    public int getStateCode() {
        return StateCode;
    }

    public void setStateCode(int StateCode) {
        this.StateCode = StateCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }
}
