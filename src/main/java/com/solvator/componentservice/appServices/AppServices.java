/*
 * Declares the app-level service contract, exposing the version name and whether the host may
 * change.
 */
package com.solvator.componentservice.appServices;

import com.solvator.componentservice.base.BaseServices;

public interface AppServices extends BaseServices {

    /**
     * 获取应用版本名称
     */
    String getVersionName();

    /**
     * 是否可以更改HOST
     */
    boolean isCanChangeHOST();
}
