/*
 * Public-field holder for a phone info result, an int code and a boolean desc, printed together by
 * toString.
 */
package com.solvator.quicklogin.bean;

/**
 * 获取当前注册手机信息转实体类
 *
 */
public class PhoneInfoBean implements IQuickLoginBean {

    public int resultCode;
    public boolean desc;

    @Override
    public String toString() {
        return "PhoneInfoBean{" +
                "resultCode=" + resultCode +
                ", desc=" + desc +
                '}';
    }
}
