/*
 * Turns signed amounts into colours and dollar text for TextViews. The getTextColor overloads
 * choose between only two colours, so zero counts as a rise there. getTextColorNoZero gives its
 * own colour for exactly zero and otherwise defers to getTextColor, and both dollar builders
 * colour through it. The TextView setters check for null and then feed the text from
 * getOrderColorWithDollar into the view. The setter that takes a digit count builds the same kind
 * of spanned text with its own formatter.
 */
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
        // A value of 0.0 gets COLOR_UP; only values that fail the >= 0 test, NaN among them, get
        // COLOR_DOWN.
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
        // The plus is added only above zero, so zero and negative values keep what the formatter
        // wrote; it goes in front of the formatted text, inside the span that gets coloured.
        if (withPlus && value > 0) text = "+" + text;
        SpannableString span = new SpannableString(text);
        if (withColor) {
            // The span runs from 0 to the full length, plus sign included, so the whole string
            // takes one colour; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
            // outside it.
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

    public static void setColorWithDollar(Context context, com.solvator.basiclib.widget.itemview.TradeMsgItemView itemView, double value) {
        if (itemView == null) return;
        // Always coloured and never given a plus, since this goes through the four-argument
        // overload with withColor true.
        setColorWithDollar(context, itemView.getValueTextView(), value);
    }

    /** the value as dollars with the given number of decimals, coloured by sign and with a plus for gains if asked */
    public static void setColorWithDollar(Context context, TextView textView, double value, int digits, boolean withColor, boolean withPlus) {
        if (textView == null) return;
        // The dollar sign goes first, so any minus sign from the formatter follows it; a plus for
        // gains is then put in front of the dollar sign.
        String text = "$" + DoubleUtil.formatDecimal(value, digits);
        if (withPlus && value > 0) text = "+" + text;
        SpannableString span = new SpannableString(text);
        if (withColor) {
            span.setSpan(new ForegroundColorSpan(getTextColorNoZero(context, value)), 0, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
    }

    public static void setColorWithDollar(Context context, TextView textView, double value, boolean withColor, boolean withPlus) {
        if (textView == null) return;
        textView.setText(getOrderColorWithDollar(context, value, withColor, withPlus));
    }
}
