/*
 * Converts between dp, sp and pixels with the display metrics of the context's resources, and
 * reads the screen size in pixels.
 */
package com.solvator.basiclib.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5, so 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, int dp) {
        return dip2px(context, (float) dp);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dp2px(Context context, int dp) {
        return dip2px(context, (float) dp);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float px2dp(Context context, float px) {
        // Unlike px2dip this does no rounding, so the fraction is kept.
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int sp2px(Context context, int sp) {
        return sp2px(context, (float) sp);
    }

    /** a size given in sp, as dp for an AbsoluteSizeSpan with dip = true */
    public static int sp2dp(Context context, float sp) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Scales to pixels with the font scale and back with the density: 12 sp at scaledDensity
        // 3.3 and density 3 gives 13.2, rounded to 13.
        return (int) (sp * dm.scaledDensity / dm.density + 0.5f);
    }

    public static int sp2dp(Context context, int sp) {
        return sp2dp(context, (float) sp);
    }

    public static int[] getWidthHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The pixel sizes follow the current orientation.
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
