/*
 * Single-method contract through which a module resets user information.
 */
package com.solvator.componentservice.userServices;

public interface UserInfoServices {

    /**
     * 重置用户信息
     */
    void userInfoReset();
}
