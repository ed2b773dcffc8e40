/*
 * Collects eight String fields for an account registration: account, password, code, countryCode,
 * captcha, invite, platform and store. Each sits behind a plain getter and setter, and every one
 * starts null until set.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class RegisterRequestBody {
    private String account;
    /**
     * The password is kept exactly as given, and nothing in this class encodes or checks it.
     */
    private String password;
    private String code;
    /**
     * countryCode is a String here, while MobileRegisterRequest carries its nation as an int.
     */
    private String countryCode;
    private String captcha;
    /**
     * invite and captcha are set independently, and an unset one stays null.
     */
    private String invite;
    private String platform;
    /**
     * store and platform also appear on RegisterThreeNetworkRequest with the same String type.
     */
    private String store;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getInvite() {
        return invite;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }
}
