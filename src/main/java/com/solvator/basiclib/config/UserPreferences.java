/*
 * Reads and writes a few user settings in one private shared-preferences file: the IM notification
 * and vibration switches, the status bar notification config stored as Gson JSON, and two finance
 * calendar flags. Every switch reads true until it is first set, and each write uses apply, so it
 * is saved in the background.
 */
package com.solvator.basiclib.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * IM notification settings and the finance calendar switches.
 */
public class UserPreferences {
    private static final String NAME = "user_preferences";
    private static final String KEY_STATUS_BAR_CONFIG = "status_bar_notification_config";

    /**
     * Fetched on each call through the app context that Utils holds.
     */
    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getNotificationToggle() {
        return sp().getBoolean("notification_toggle", true);
    }

    public static void setNotificationToggle(boolean on) {
        sp().edit().putBoolean("notification_toggle", on).apply();
    }

    public static boolean getVibrateToggle() {
        return sp().getBoolean("vibrate_toggle", true);
    }

    public static void setVibrateToggle(boolean on) {
        sp().edit().putBoolean("vibrate_toggle", on).apply();
    }

    public static StatusBarNotificationConfig getStatusBarNotificationConfig() {
        // Null when no config was ever saved, so callers must handle null.
        String json = sp().getString(KEY_STATUS_BAR_CONFIG, null);
        return json == null ? null : new Gson().fromJson(json, StatusBarNotificationConfig.class);
    }

    public static void saveStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        sp().edit().putString(KEY_STATUS_BAR_CONFIG, new Gson().toJson(config)).apply();
    }

    /**
     * Gives the same value as getStatusBarNotificationConfig under a second name; setStatusConfig
     * likewise saves through saveStatusBarNotificationConfig.
     */
    public static StatusBarNotificationConfig getStatusConfig() {
        return getStatusBarNotificationConfig();
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        saveStatusBarNotificationConfig(config);
    }

    public static boolean isShowCalendar() {
        return sp().getBoolean("finance_calendar_state", true);
    }

    public static void setFinanceCalendarState(boolean show) {
        sp().edit().putBoolean("finance_calendar_state", show).apply();
    }

    /**
     * True until set otherwise, so a fresh install reads as the first time.
     */
    public static boolean getFinanceFirstState() {
        return sp().getBoolean("finance_first_state", true);
    }

    public static void setFinanceFirstState(boolean first) {
        sp().edit().putBoolean("finance_first_state", first).apply();
    }
}
