package com.solvator.basiclib.net.model.newmodel.response.feed;

public class TagBean {
    private boolean nullOrEmpty;
    private String forEach;

    public boolean isNullOrEmpty() {
        return nullOrEmpty;
    }

    public void setNullOrEmpty(boolean nullOrEmpty) {
        this.nullOrEmpty = nullOrEmpty;
    }

    public String getForEach() {
        return forEach;
    }

    public void setForEach(String forEach) {
        this.forEach = forEach;
    }
}
