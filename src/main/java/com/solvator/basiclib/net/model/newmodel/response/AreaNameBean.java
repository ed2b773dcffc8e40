/*
 * Holds the service area name the server returns; AreaNameUtil.getAreaName maps each response to
 * its data, one of these.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class AreaNameBean {
    private String socialServiceAreaName;

    public String getSocialServiceAreaName() {
        return socialServiceAreaName;
    }

    public void setSocialServiceAreaName(String socialServiceAreaName) {
        this.socialServiceAreaName = socialServiceAreaName;
    }
}
