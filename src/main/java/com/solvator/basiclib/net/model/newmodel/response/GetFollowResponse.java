package com.solvator.basiclib.net.model.newmodel.response;

public class GetFollowResponse {
    private String settings;

    public String getSettings() {
        return settings;
    }

    public void setSettings(String settings) {
        this.settings = settings;
    }
}
