/*
 * Pairs a settings string with a follow model. Settings can be changed through its setter, while
 * follow has only a getter and is read-only from outside the class.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class GetFollowResponse {
    private String settings;
    /** the follower's follow setting of this trader */
    private VALLFollowReportModel follow;

    public VALLFollowReportModel getFollow() {
        return follow;
    }

    public String getSettings() {
        return settings;
    }

    public void setSettings(String settings) {
        this.settings = settings;
    }
}
