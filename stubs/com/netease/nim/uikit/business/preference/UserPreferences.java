// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.business.preference;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;

public final class UserPreferences {
    private static final String KEY_EAR_PHONE_MODE = "KEY_EAR_PHONE_MODE";

    private UserPreferences() {
    }

    /** Whether voice is played through the earpiece; off until it is saved on. */
    public static boolean isEarPhoneModeEnable() {
        Context context = NimUIKit.getContext();
        return context != null && context.getSharedPreferences("UIKit." + NimUIKit.getAccount(), Context.MODE_PRIVATE)
                .getBoolean(KEY_EAR_PHONE_MODE, false);
    }
}
