package com.solvator.basiclib.data.sharepreference;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Login data kept for the signed-in user; dropped on logout.
 */
public class LoginMsgSharePre {
    private static final String NAME = "login_msg_share_pre";

    public static void cleanLoginMsg() {
        Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
