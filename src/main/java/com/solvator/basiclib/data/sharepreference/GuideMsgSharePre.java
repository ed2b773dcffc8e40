/*
 * Records a seen flag per guide and user in one preferences file, keying each entry by the guide
 * key followed directly by the user id.
 */
package com.solvator.basiclib.data.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Which guides a user has already seen.
 */
public class GuideMsgSharePre {
    private static final String NAME = "guide_msg_share_pre";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setGuideInfo(Context context, String key, String userId) {
        // Key "home" with user "42" is stored as "home42"; getGuideInfo rebuilds the same string,
        // so both calls must pass identical parts.
        sp(context).edit().putBoolean(key + userId, true).apply();
    }

    public static boolean getGuideInfo(Context context, String key, String userId) {
        return sp(context).getBoolean(key + userId, false);
    }
}
