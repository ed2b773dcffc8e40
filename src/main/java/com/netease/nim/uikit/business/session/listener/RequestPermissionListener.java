/*
 * Callback that receives an array of permission names to request.
 */
package com.netease.nim.uikit.business.session.listener;

public interface RequestPermissionListener {
    void requestPermission(String[] permission);
}
