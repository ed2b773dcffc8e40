/*
 * Mutable body with an account string, a type string, a code, a password and an int nation, each
 * stored by its setter as given; unset strings stay null and nation stays 0.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class ForgetPasswordRequest {
    private String account;
    /**
     * type is a free String; nothing here limits its values, so callers must send one the receiver
     * accepts.
     */
    private String type;
    private String code;
    private String password;
    private int nation;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getNation() {
        return nation;
    }

    public void setNation(int nation) {
        this.nation = nation;
    }
}
