package com.solvator.basiclib.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

public class SpannableUtil {

    private static final int COLOR_UP = Color.parseColor("#1FBB95");
    private static final int COLOR_DOWN = Color.parseColor("#DD5555");

    /** the price painted by the sign of its change */
    public static SpannableString getOnlinePriceString(Context context, String price, double change) {
        return StringUtils.getNewTradeOnlineTextStyle(price, change);
    }

    /** the price painted by its change, followed by an arrow for the direction */
    public static SpannableString getOnlinePriceStringWithIcon(Context context, String price, double change) {
        String text = (price == null ? "" : price) + (change > 0 ? " ↑" : change < 0 ? " ↓" : "");
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(change > 0 ? COLOR_UP : COLOR_DOWN), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** the text painted by the sign of value */
    public static SpannableString getSimpleForegroundColorSpannable(Context context, CharSequence text, double value) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        span.setSpan(new ForegroundColorSpan(value >= 0 ? COLOR_UP : COLOR_DOWN), 0, span.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** the emoticon's name with its image over it; null when the image is missing */
    public static SpannableString imageResToSpannableString(Context context, int imageRes, String name) {
        Drawable drawable = imageRes == 0 ? null : ContextCompat.getDrawable(context, imageRes);
        if (drawable == null || name == null) return null;
        int size = (int) (context.getResources().getDisplayMetrics().density * 18);
        drawable.setBounds(0, 0, size, size);
        SpannableString span = new SpannableString(name);
        span.setSpan(new ImageSpan(drawable), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** deletes the character or emoticon before the cursor, as the delete key does */
    public static void deleteEmoji(EditText editText) {
        if (editText == null) return;
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }
}
