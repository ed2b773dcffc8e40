/*
 * Has the same email, mobile and nation fields as CheckExistRequest plus a code string, in a
 * mutable bean with plain accessors; unset strings stay null and an unset nation stays 0.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class CodeVerifyRequest {
    private String email;
    private String mobile;
    private int nation;
    private String code;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
