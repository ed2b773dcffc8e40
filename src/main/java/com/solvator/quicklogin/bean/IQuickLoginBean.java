package com.solvator.quicklogin.bean;

/**
 * 用户一键登录所有对象接口
 *
 */
public interface IQuickLoginBean {

}
