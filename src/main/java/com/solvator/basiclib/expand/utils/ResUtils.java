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

/**
 * Resource lookups that prefer the top activity's Resources and fall back to getContext().
 */
public class ResUtils{

    public static Configuration getConfiguration2()
    {
        return getResources2().getConfiguration();
    }

    @NonNull
    private static Context getContext ()
    {
        return Utils.getApp();
    }

    public static float getDimension2 (@DimenRes int paramInt)
    {
        return getResources2().getDimension(paramInt);
    }

    @ColorInt
    public static int getColor(@ColorRes int id) {
        // Unlike the *2 methods, this always uses getContext(), never the top activity.
        return ContextCompat.getColor(getContext(),id);
    }

    public static ColorStateList getColorStateList2 (@ColorRes int paramInt)
    {
        return getResources2().getColorStateList(paramInt);
    }

    public static int getDimensionPixelOffset2 (@DimenRes int paramInt)
    {
        return getResources2().getDimensionPixelOffset(paramInt);
    }

    public static Drawable getDrawable2 (@DrawableRes int paramInt)
    {
        return getResources2().getDrawable(paramInt);
    }

    public static int[] getIntArray2 (@ArrayRes int paramInt)
    {
        return getResources2().getIntArray(paramInt);
    }

    /**
     * The top activity's Resources carry its own configuration. With no activity on top, the
     * fallback is getContext().
     */
    public static Resources getResources2 ()
    {
        Activity localActivity = ActivityUtils.getTopActivity();
        if (localActivity != null){
            return localActivity.getResources();
        }
        return getContext().getResources();
    }

    public static String getString2 (@StringRes int paramInt)
    {
        return getResources2().getString(paramInt);
    }

    public static String getFormattedString(@StringRes int paramInt, Object... paramVarArgs)
    {
        // The varargs fill the resource string's format placeholders in order.
        return getResources2().getString(paramInt, paramVarArgs);
    }

    public static String format(String paramString, Object... paramVarArgs)
    {
        // Uses the device's default locale. For example, "%.2f" with 1.5 gives "1,50" under a
        // German locale.
        return String.format(Locale.getDefault(), paramString, paramVarArgs);
    }

    public static String[] getStringArray2 (@ArrayRes int paramInt)
    {
        return getResources2().getStringArray(paramInt);
    }

    public static String getString(@StringRes int paramInt)
    {
        return getString2(paramInt);
    }

    public static String getString(@StringRes int paramInt, Object... paramVarArgs)
    {
        return getFormattedString(paramInt, paramVarArgs);
    }

    public static String getFormatString(@StringRes int paramInt, Object... paramVarArgs)
    {
        return getFormattedString(paramInt, paramVarArgs);
    }

    public static String formatString(@StringRes int paramInt, Object... paramVarArgs)
    {
        return getFormattedString(paramInt, paramVarArgs);
    }

    public static String string2(@StringRes int paramInt)
    {
        return getString2(paramInt);
    }

    public static String[] getStringArray(@ArrayRes int paramInt)
    {
        return getStringArray2(paramInt);
    }

    public static String[] getStringArr(@ArrayRes int paramInt)
    {
        return getStringArray2(paramInt);
    }

    public static Drawable getDrawable(@DrawableRes int paramInt)
    {
        return getDrawable2(paramInt);
    }

    public static float getDimension(@DimenRes int paramInt)
    {
        return getDimension2(paramInt);
    }

    public static float getDimens(@DimenRes int paramInt)
    {
        return getDimension2(paramInt);
    }

    public static int getDimensionPixelSize(@DimenRes int paramInt)
    {
        return getResources2().getDimensionPixelSize(paramInt);
    }

    public static int getDimen(@DimenRes int paramInt)
    {
        return getDimensionPixelSize(paramInt);
    }

    public static int pxOfRes(@DimenRes int paramInt)
    {
        return getDimensionPixelSize(paramInt);
    }

    public static int getDimensionPixelOffset(@DimenRes int paramInt)
    {
        return getDimensionPixelOffset2(paramInt);
    }

    @ColorInt
    public static int getColors(@ColorRes int id)
    {
        return getColor(id);
    }

    public static ColorStateList getColorStateList(@ColorRes int paramInt)
    {
        return getColorStateList2(paramInt);
    }
}
