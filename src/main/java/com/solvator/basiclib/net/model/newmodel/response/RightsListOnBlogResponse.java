package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class RightsListOnBlogResponse {
    private boolean enableBlogRightsConfig;
    private List<String> rightsList;

    public boolean isEnableBlogRightsConfig() {
        return enableBlogRightsConfig;
    }

    public void setEnableBlogRightsConfig(boolean enableBlogRightsConfig) {
        this.enableBlogRightsConfig = enableBlogRightsConfig;
    }

    public List<String> getRightsList() {
        return rightsList;
    }

    public void setRightsList(List<String> rightsList) {
        this.rightsList = rightsList;
    }
}
