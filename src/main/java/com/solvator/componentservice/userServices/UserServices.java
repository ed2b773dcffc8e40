/*
 * User module contract: a phone binding check, a content-check fragment, a service class to stop,
 * and hooks that destroy and refresh the user info manager.
 */
package com.solvator.componentservice.userServices;

import androidx.fragment.app.Fragment;

import com.solvator.componentservice.base.BaseServices;

public interface UserServices extends BaseServices {

    /**
     * 检查是否绑定手机
     */
    void checkAndJumpToBindPhone();

    /**
     * 获取检查content的Fragment
     */
    Fragment getCheckMineContentFragment();

    Class getStopService();

    void userInfoMangerOnDestory();

    void userInfoMangerRefresh();
}
