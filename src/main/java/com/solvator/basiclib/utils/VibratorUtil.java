/*
 * Vibrates the device once for the given milliseconds, and does nothing when the vibrator service
 * is unavailable.
 */
package com.solvator.basiclib.utils;

import android.content.Context;
import android.os.Vibrator;

public class VibratorUtil {

    public static void Vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) vibrator.vibrate(milliseconds);
    }
}
