package com.solvator.basiclib.data.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Cached page data (list JSON, chart scale) kept as strings; cleared on logout or host change.
 */
public class CacheSharePreference {
    private static final String NAME = "cache_share_preference";

    private static SharedPreferences sp(Context context) {
        return (context != null ? context : Utils.getApp()).getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /** null when nothing is stored under key (KBaseChart takes null as "no saved scale") */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static void clearCache() {
        sp(null).edit().clear().apply();
    }

    /**
     * The cached lists are all kept in this file, so switching hosts drops them all.
     */
    public static void clearChineseListCache() {
        clearCache();
    }
}
