/*
 * Static shortcuts for reading app resources without passing a Context. Most lookups go through
 * getResources2, which prefers the resources of the current top activity and falls back to the
 * application registered with Utils. As a result, values follow the visible activity's
 * configuration whenever an activity exists. Many public methods are plain aliases that forward to
 * a base method, and getColor alone uses the application context directly.
 */
package com.solvator.basiclib.expand.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import java.util.Locale;

public class ResUtils{

    public static Configuration getConfiguration2()
    {
        return getResources2().getConfiguration();
    }

    @NonNull
    private static Context getContext ()
    {
        // Requires Utils.init to have run, as InitUtils.init does.
        return Utils.getApp();
    }

    public static float getDimension2 (@DimenRes int id)
    {
        // Returns the scaled value in pixels as a float, for example 10.6 for a dimension that
        // maps to 10.6 px.
        return getResources2().getDimension(id);
    }

    @ColorInt
    public static int getColor(@ColorRes int id) {
        // ContextCompat resolves the color against the application context rather than the top
        // activity used by the other lookups.
        return ContextCompat.getColor(getContext(),id);
    }

    public static ColorStateList getColorStateList2 (@ColorRes int id)
    {
        return getResources2().getColorStateList(id);
    }

    public static int getDimensionPixelOffset2 (@DimenRes int id)
    {
        // Truncates the pixel value, so 10.6 px becomes 10.
        return getResources2().getDimensionPixelOffset(id);
    }

    public static Drawable getDrawable2 (@DrawableRes int id)
    {
        return getResources2().getDrawable(id);
    }

    public static int[] getIntArray2 (@ArrayRes int id)
    {
        return getResources2().getIntArray(id);
    }

    /**
     * Each lookup made with these resources throws Resources.NotFoundException for an id that does
     * not exist.
     */
    public static Resources getResources2 ()
    {
        // The top activity is preferred so lookups match its configuration. With no activity on
        // top, the application's resources are used.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity != null){
            return topActivity.getResources();
        }
        return getContext().getResources();
    }

    public static String getString2 (@StringRes int id)
    {
        return getResources2().getString(id);
    }

    public static String getFormattedString(@StringRes int id, Object... formatArgs)
    {
        // formatArgs fill the string's format specifiers; for example, "%1$d items" with 3 gives
        // "3 items".
        return getResources2().getString(id, formatArgs);
    }

    public static String format(String format, Object... formatArgs)
    {
        // Formatting follows the default locale, so "%.1f" with 1.5 gives "1,5" when the default
        // locale is German.
        return String.format(Locale.getDefault(), format, formatArgs);
    }

    public static String[] getStringArray2 (@ArrayRes int id)
    {
        return getResources2().getStringArray(id);
    }

    public static String getString(@StringRes int id)
    {
        return getString2(id);
    }

    /**
     * getString(id, args), getFormatString and formatString all forward to getFormattedString.
     */
    public static String getString(@StringRes int id, Object... formatArgs)
    {
        return getFormattedString(id, formatArgs);
    }

    public static String getFormatString(@StringRes int id, Object... formatArgs)
    {
        return getFormattedString(id, formatArgs);
    }

    public static String formatString(@StringRes int id, Object... formatArgs)
    {
        return getFormattedString(id, formatArgs);
    }

    /**
     * string2, getString(id) and getString2 all return the same value.
     */
    public static String string2(@StringRes int id)
    {
        return getString2(id);
    }

    public static String[] getStringArray(@ArrayRes int id)
    {
        return getStringArray2(id);
    }

    public static String[] getStringArr(@ArrayRes int id)
    {
        return getStringArray2(id);
    }

    public static Drawable getDrawable(@DrawableRes int id)
    {
        return getDrawable2(id);
    }

    public static float getDimension(@DimenRes int id)
    {
        return getDimension2(id);
    }

    public static float getDimens(@DimenRes int id)
    {
        return getDimension2(id);
    }

    public static int getDimensionPixelSize(@DimenRes int id)
    {
        // Rounds the value and keeps at least 1 px for a non-zero dimension, so 10.6 px gives 11
        // and 0.3 px gives 1. getDimen and pxOfRes return the same result.
        return getResources2().getDimensionPixelSize(id);
    }

    public static int getDimen(@DimenRes int id)
    {
        return getDimensionPixelSize(id);
    }

    public static int pxOfRes(@DimenRes int id)
    {
        return getDimensionPixelSize(id);
    }

    public static int getDimensionPixelOffset(@DimenRes int id)
    {
        return getDimensionPixelOffset2(id);
    }

    @ColorInt
    public static int getColors(@ColorRes int id)
    {
        return getColor(id);
    }

    public static ColorStateList getColorStateList(@ColorRes int id)
    {
        return getColorStateList2(id);
    }
}
