/*
 * Reads this app's own package info from the PackageManager. Both getters go through
 * getPackageInfo, which returns null when the package can't be found, and turn that into 0 or an
 * empty string.
 */
package com.solvator.basiclib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionUtil {

    /** the version code of the installed app, 0 when it can't be read */
    public static int getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionNameString(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A null versionName also becomes an empty string, so callers never get null.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
