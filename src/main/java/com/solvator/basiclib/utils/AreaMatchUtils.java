package com.solvator.basiclib.utils;

import android.text.TextUtils;

import com.solvator.basiclib.manager.User;
import com.solvator.basiclib.manager.UserManager;

import java.util.Locale;

public class AreaMatchUtils {

    /** the signed-in user's service area, else the device's country */
    public static String currentArea() {
        User user = UserManager.getUserCopy();
        if (user != null && !TextUtils.isEmpty(user.getServiceArea())) return user.getServiceArea();
        return Locale.getDefault().getCountry();
    }

    /** true when the area is mainland China */
    public static boolean isChineseUnLogin() {
        return "CN".equalsIgnoreCase(currentArea());
    }
}
