/*
 * Reads the status bar height in pixels from the framework's status_bar_height dimen, or 0 when
 * that resource is missing.
 */
package com.solvator.basiclib.utils;

import android.content.Context;

public class StatusBarHeightUtil {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
