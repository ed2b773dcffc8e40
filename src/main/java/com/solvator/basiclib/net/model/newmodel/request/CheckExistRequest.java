/*
 * Mutable body with an email, a mobile number and an int nation code; the fields are independent,
 * and nothing here requires either the email or the mobile to be set.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class CheckExistRequest {
    private String email;
    private String mobile;
    private int nation;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getNation() {
        return nation;
    }

    public void setNation(int nation) {
        this.nation = nation;
    }
}
