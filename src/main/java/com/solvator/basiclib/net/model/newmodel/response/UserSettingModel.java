/*
 * Carries one setting as a single String, settingContent, which is null until set; no parsing of
 * it happens here.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class UserSettingModel {
    private String settingContent;

    public String getSettingContent() {
        return settingContent;
    }

    public void setSettingContent(String settingContent) {
        this.settingContent = settingContent;
    }
}
