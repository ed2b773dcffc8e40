/*
 * Holds login input: account, password and platform strings, an int nation and a boolean remember
 * flag, with plain accessors.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class LoginRequest {
    private String account;
    private String password;
    private String platform;
    /**
     * Primitive int, so a nation that is never set reads 0.
     */
    private int nation;
    private boolean remember;

    public String getAccount() {
        return account;
    }

    public int getNation() {
        return nation;
    }

    public String getPassword() {
        return password;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * isRemember and getRemember return the same field, so either name reads it.
     */
    public boolean isRemember() {
        return remember;
    }

    public boolean getRemember() {
        return remember;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * The parameter is capitalized, but the assignment goes to the field nation.
     */
    public void setNation(int Nation) {
        this.nation = Nation;
    }

    public void setPassword(String Password) {
        this.password = Password;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRemember(boolean Remember) {
        this.remember = Remember;
    }
}
