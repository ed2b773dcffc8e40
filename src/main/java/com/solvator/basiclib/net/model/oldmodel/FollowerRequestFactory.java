package com.solvator.basiclib.net.model.oldmodel;

public class FollowerRequestFactory {
    private String instance;

    public String getInstance() {
        return instance;
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }
}
