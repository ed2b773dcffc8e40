package com.solvator.basiclib.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/** texts and colors by sign: rises green, falls red, zero grey */
public class TextViewUtil {

    private static final int COLOR_UP = Color.parseColor("#1FBB95");
    private static final int COLOR_DOWN = Color.parseColor("#DD5555");
    private static final int COLOR_ZERO = Color.parseColor("#999999");

    public static int getTextColor(Context context, double value) {
        return value >= 0 ? COLOR_UP : COLOR_DOWN;
    }

    public static int getTextColor(Context context, String value) {
        return getTextColor(context, DoubleUtil.parseDouble(value));
    }

    public static int getTextColorNoZero(Context context, double value) {
        return value == 0 ? COLOR_ZERO : getTextColor(context, value);
    }

    /** the amount with a dollar sign, two decimals and separators, painted by sign when withColor */
    public static CharSequence getOrderColorWithDollar(Context context, double value, boolean withColor, boolean withPlus) {
        String text = DoubleUtil.addDollarUnitOf2DecimalAndSetComma(value);
        if (withPlus && value > 0) text = "+" + text;
        SpannableString span = new SpannableString(text);
        if (withColor) {
            span.setSpan(new ForegroundColorSpan(getTextColorNoZero(context, value)), 0, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static void setColorWithDollar(Context context, TextView textView, double value) {
        setColorWithDollar(context, textView, value, true);
    }

    public static void setColorWithDollar(Context context, TextView textView, double value, boolean withColor) {
        if (textView == null) return;
        textView.setText(getOrderColorWithDollar(context, value, withColor, false));
    }
}
