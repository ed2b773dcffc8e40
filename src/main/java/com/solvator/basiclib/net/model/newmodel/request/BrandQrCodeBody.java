/*
 * Mutable body describing a link entry: an int link type plus a string link action, enabled flag,
 * expiry and name, each read and written through a plain getter and setter.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class BrandQrCodeBody {
    private int linkType;
    private String linkAction;
    /**
     * enabled and linkExpired are Strings, not boolean or numeric types, so callers format them as
     * text themselves, and both stay null when unset.
     */
    private String enabled;
    private String linkExpired;
    private String name;

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getLinkAction() {
        return linkAction;
    }

    public void setLinkAction(String linkAction) {
        this.linkAction = linkAction;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getLinkExpired() {
        return linkExpired;
    }

    public void setLinkExpired(String linkExpired) {
        this.linkExpired = linkExpired;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
