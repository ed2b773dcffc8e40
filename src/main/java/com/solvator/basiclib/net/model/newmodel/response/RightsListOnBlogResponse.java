/*
 * Holds a list of rights as strings, plus a flag declared after the list's accessors that is false
 * until set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class RightsListOnBlogResponse {
    private List<String> rightsList;

    public List<String> getRightsList() {
        return rightsList;
    }

    public void setRightsList(List<String> rightsList) {
        this.rightsList = rightsList;
    }

    private boolean isEnableBlogRightsConfig;

    /**
     * The accessors drop the is prefix, which gives the bean property name enableBlogRightsConfig.
     */
    public boolean isEnableBlogRightsConfig() {
        return isEnableBlogRightsConfig;
    }

    public void setEnableBlogRightsConfig(boolean enableBlogRightsConfig) {
        isEnableBlogRightsConfig = enableBlogRightsConfig;
    }
}
