/*
 * Holds the result of a version check: whether a newer build exists, its version string, a
 * description, the address of the package and whether the update is forced, each with a plain
 * getter and setter.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class UpdateVersionModel {
    private boolean isUpdate;
    private String newVersion;
    private String updateDesc;
    private String apkUrl;
    private boolean forceUpdate;

    /**
     * The accessor is named isIsUpdate because the field itself starts with is; both boolean flags
     * stay false until set.
     */
    public boolean isIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
