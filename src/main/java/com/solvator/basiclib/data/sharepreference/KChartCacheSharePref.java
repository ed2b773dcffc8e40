/*
 * Saves one period string per key in a private preferences file, with the application context used
 * when none is given.
 */
package com.solvator.basiclib.data.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The k-line period last chosen, per symbol or per chart key.
 */
public class KChartCacheSharePref {
    private static final String NAME = "k_chart_cache_share_pref";

    private static SharedPreferences sp(Context context) {
        return (context != null ? context : Utils.getApp()).getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveSymbol(Context context, String key, String period) {
        sp(context).edit().putString(key, period).apply();
    }

    public static String getKey(String key) {
        // Always reads through the application context and returns an empty string when nothing
        // was saved under key.
        return sp(null).getString(key, "");
    }
}
