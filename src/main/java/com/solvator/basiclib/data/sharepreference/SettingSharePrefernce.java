/*
 * Reads and writes one preferences file, using the application context when the caller passes
 * null, and keeps each setting under a fixed key whose default holds until something is written.
 * Per-user flags append the user id to the key, getAllTraderKey only builds a key string, and the
 * two clear methods remove either one key or the whole file.
 */
package com.solvator.basiclib.data.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.utils.MultiLanguageUtil;

/**
 * User settings: quick order/position, sounds, push, list sorts and the signal cache.
 */
public class SettingSharePrefernce {
    private static final String NAME = "setting_share_prefernce";
    public static final String KEY_OF_HISTORY_ORDER_PROFIT = "key_of_history_order_profit";

    private static SharedPreferences sp(Context context) {
        return (context != null ? context : Utils.getApp()).getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns "0" for a key never set, so a fresh file starts on sort option "0".
     */
    public static String getSortBy(Context context, String key) {
        return sp(context).getString(key, "0");
    }

    public static void setSortBy(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean isQuickPosition(Context context) {
        return sp(context).getBoolean("quick_position", false);
    }

    public static void setQuickPosition(Context context, boolean value) {
        sp(context).edit().putBoolean("quick_position", value).apply();
    }

    public static boolean isQuickTakeOrder(Context context) {
        return sp(context).getBoolean("quick_take_order", false);
    }

    public static void setQuickTakeOrder(Context context, boolean value) {
        sp(context).edit().putBoolean("quick_take_order", value).apply();
    }

    /**
     * first_position, trader_sound and push default to true while the quick flags default to
     * false, so an empty file reads as first run with sound and push on.
     */
    public static boolean isFirstPosition(Context context) {
        return sp(context).getBoolean("first_position", true);
    }

    public static void setFirstPosition(Context context, boolean value) {
        sp(context).edit().putBoolean("first_position", value).apply();
    }

    public static boolean isTraderSound(Context context) {
        return sp(context).getBoolean("trader_sound", true);
    }

    public static void setTraderSound(Context context, boolean value) {
        sp(context).edit().putBoolean("trader_sound", value).apply();
    }

    public static boolean isPush(Context context) {
        return sp(context).getBoolean("push", true);
    }

    /**
     * The user id is appended to the key: user 42 reads account_risk_tip42, so each account keeps
     * its own flag and sees the tip until it is set false.
     */
    public static boolean getAccountRiskTipIsShow(Context context, int userId) {
        return sp(context).getBoolean("account_risk_tip" + userId, true);
    }

    public static void setAccountRiskTipIsShow(Context context, boolean value, int userId) {
        sp(context).edit().putBoolean("account_risk_tip" + userId, value).apply();
    }

    /**
     * The key ChooseDealerActivity caches the broker list under for this user, version and language.
     */
    public static String getAllTraderKey(int version) {
        // Parts are joined by string concatenation: user 42, version 3 and language en give
        // all_broker_response423en, so changing any of the three yields a different key.
        return "all_broker_response" + UserManager.getUserId() + version + MultiLanguageUtil.Companion.getInstance().getCurrentLanguage();
    }

    /**
     * Removes only that one key from this file; other settings stay.
     */
    public static void clearSignalCache(String key) {
        sp(null).edit().remove(key).apply();
    }

    /**
     * Wipes every setting in this file, returning all getters to their defaults.
     */
    public static void clearCache() {
        sp(null).edit().clear().apply();
    }
}
