package com.solvator.basiclib.data.sharepreference;

import android.content.Context;

/**
 * When the user last chose to ignore an upgrade / advertisement.
 */
public class UpgradeSharePrefrence {
    private static final String NAME = "upgrade_share_prefrence";

    public static void setIngoreTime(Context context, long time) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putLong("ingore_time", time).apply();
    }
}
