/*
 * A process-wide static store for login-related state: the application context, the current
 * account, an initialization flag and a notification config. None of it is persisted, so all of it
 * resets with the process.
 */
package com.solvator.basiclib.config;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 登录相关信息缓存
 */
public class DemoCache {
    private static boolean inited;
    private static String account;
    private static Context appContext;
    private static StatusBarNotificationConfig notificationConfig;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context appContext) {
        // Keeps only the application context, so no Activity is held here. A null argument throws
        // NullPointerException.
        DemoCache.appContext = appContext.getApplicationContext();
    }


    // 当前登录用户的帐号
    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
        // Also passes the account to NimUIKit, whereas clearAccount clears only the local field.
        NimUIKit.setAccount(account);
    }

    public static void clearAccount() {
        account = null;
    }

    /**
     * Only this setter changes the flag; the class never sets it itself.
     */
    public static void setInited(boolean inited) {
        DemoCache.inited = inited;
    }

    public static boolean isInited() {
        return inited;
    }

    public static void setNotificationConfig(StatusBarNotificationConfig config) {
        DemoCache.notificationConfig = config;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }
}
