package com.solvator.basiclib.net.model.newmodel.response.feed;

public class FileBean {
    private int contentType;
    private String forEach;
    private String firstOrNull;
    private int actType;
    private int extType;

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getForEach() {
        return forEach;
    }

    public void setForEach(String forEach) {
        this.forEach = forEach;
    }

    public String getFirstOrNull() {
        return firstOrNull;
    }

    public void setFirstOrNull(String firstOrNull) {
        this.firstOrNull = firstOrNull;
    }

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public int getExtType() {
        return extType;
    }

    public void setExtType(int extType) {
        this.extType = extType;
    }
}
