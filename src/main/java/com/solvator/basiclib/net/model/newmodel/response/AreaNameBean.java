package com.solvator.basiclib.net.model.newmodel.response;

public class AreaNameBean {
    /** the name of the user's service area */
    private String socialServiceAreaName;

    public String getSocialServiceAreaName() {
        return socialServiceAreaName;
    }
}
