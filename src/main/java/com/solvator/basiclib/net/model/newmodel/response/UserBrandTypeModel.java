/*
 * Tells whether the user has brand pages and, in UserBrandBean, gives the brand's integer status
 * and its id string.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class UserBrandTypeModel {
    /**
     * No setter exists for this flag, so it stays false unless the field is written directly.
     */
    private boolean isBrandPagesUser;
    private UserBrandBean userBrand;

    public boolean isBrandPagesUser() {
        return isBrandPagesUser;
    }

    public UserBrandBean getUserBrand() {
        return userBrand;
    }

    public void setUserBrand(UserBrandBean userBrand) {
        this.userBrand = userBrand;
    }

    /** the user's brand page: its review status and id */
    public static class UserBrandBean {
        private int status;
        private String brandInfoId;

        public int getStatus() {
            return status;
        }

        public String getBrandInfoId() {
            return brandInfoId;
        }
    }
}
