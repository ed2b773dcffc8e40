package com.solvator.basiclib.net.model.newmodel.response;

public class UserBrandTypeModel {
    private boolean brandPagesUser;
    private String userBrand;

    public boolean isBrandPagesUser() {
        return brandPagesUser;
    }

    public void setBrandPagesUser(boolean brandPagesUser) {
        this.brandPagesUser = brandPagesUser;
    }

    public String getUserBrand() {
        return userBrand;
    }

    public void setUserBrand(String userBrand) {
        this.userBrand = userBrand;
    }
}
