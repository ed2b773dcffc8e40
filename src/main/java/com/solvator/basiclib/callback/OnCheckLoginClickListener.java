/*
 * A click listener that runs the subclass's afterCheckLoginDo only when UserManager reports a
 * logged-in user, and otherwise opens the login screen through ActivityRouterHelper. Either way,
 * the click is then passed to the analytics auto-track helper.
 */
package com.solvator.basiclib.callback;

import android.view.View;

import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.manager.UserManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 需要校验登录的点击事件监听器，未登录时统一跳转登录界面
 */
public abstract class OnCheckLoginClickListener implements View.OnClickListener, AfterCheckLoginClickListener {

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (UserManager.isLoggedIn()) {
            afterCheckLoginDo(v);
        } else {
            ActivityRouterHelper.openLastLoginNoContext();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
