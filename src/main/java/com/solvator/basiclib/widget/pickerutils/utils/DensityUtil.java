package com.solvator.basiclib.widget.pickerutils.utils;

import android.content.res.Resources;

/**
 * Converts sizes given in dp to pixels of this device.
 */
public class DensityUtil {

    public static float dp2px(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
