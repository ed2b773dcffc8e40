/*
 * Holds the result of a one-key login in public fields that callers assign directly, each
 * defaulting to zero or null. toString prints every field on one line, token and openId included.
 */
package com.solvator.quicklogin.bean;

/**
 * 一键登录结果回调
 *
 */
public class LoginBean implements IQuickLoginBean {

    public int resultCode;
    public String resultDesc;
    public String authType;
    public String authTypeDec;
    public String token;
    public String openId;

    @Override
    public String toString() {
        return "LoginBean{" +
                "resultCode=" + resultCode +
                ", resultDesc='" + resultDesc + '\'' +
                ", authType='" + authType + '\'' +
                ", authTypeDec='" + authTypeDec + '\'' +
                ", token='" + token + '\'' +
                ", openId='" + openId + '\'' +
                '}';
    }
}
