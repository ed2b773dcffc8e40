package com.solvator.basiclib.net.model.newmodel.response;

public class UserBrandTypeModel {
    private String userBrand;

    public String getUserBrand() {
        return userBrand;
    }

    public void setUserBrand(String userBrand) {
        this.userBrand = userBrand;
    }
}
