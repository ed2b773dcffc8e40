/*
 * Writes debug logs under the tag FMLogger only after setShowLog(true). showLog is false by
 * default, so nothing is printed until then.
 */
package com.solvator.logsdk.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "FMLogger";
    private static boolean showLog;

    public static void setShowLog(boolean show) {
        showLog = show;
    }

    public static void log(String message) {
        // String.valueOf turns a null message into the text "null" instead of passing null on.
        if (showLog) Log.d(TAG, String.valueOf(message));
    }
}
