package com.solvator.basiclib.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

public class StringUtils {

    private static final int COLOR_UP = Color.parseColor("#1FBB95");
    private static final int COLOR_DOWN = Color.parseColor("#DD5555");

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    /** true for an optionally signed decimal number */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("[-+]?\\d+(\\.\\d+)?");
    }

    /** keeps the first start and last end characters, stars in between */
    public static String addMask(String text, int start, int end) {
        if (text == null || text.length() <= start + end) return text;
        StringBuilder sb = new StringBuilder(text.substring(0, start));
        for (int i = start; i < text.length() - end; i++) sb.append('*');
        return sb.append(text.substring(text.length() - end)).toString();
    }

    public static String hidePhone(String phone) {
        if (phone == null || phone.length() < 7) return phone;
        return addMask(phone, 3, 4);
    }

    public static String hideEmail(String email) {
        if (email == null) return null;
        int at = email.indexOf('@');
        if (at <= 0) return email;
        String name = email.substring(0, at);
        int keep = Math.min(3, Math.max(1, name.length() / 2));
        return name.substring(0, keep) + "****" + email.substring(at);
    }

    public static String doubleFormat2Decimal(double value) {
        return DoubleUtil.format2Decimal(value);
    }

    public static String doubleFormatDecimal(double value, int digits) {
        return DoubleUtil.formatDecimal(value, digits);
    }

    public static String doubleToPercent(double value) {
        return DoubleUtil.formatPercentage(value);
    }

    public static String formatMoneyDoubleValue(double value) {
        return DoubleUtil.format2DecimalAndSetComma(value);
    }

    public static String getStringByDigits(double value, int digits) {
        return DoubleUtil.formatDecimal(value, digits);
    }

    public static String getStringByDigits(Number value, int digits) {
        return DoubleUtil.formatDecimal(value, digits);
    }

    public static String getStringByDigits(String value, int digits) {
        return DoubleUtil.formatDecimal(DoubleUtil.parseDouble(value), digits);
    }

    /**
     * The integer part at bigSize dp and the rest at smallSize dp; withColor paints it by sign,
     * bold makes it bold.
     */
    public static CharSequence getChangeAccountNetValueTextStyle(String text, int bigSize, int smallSize, Context context,
                                                                 boolean withColor, boolean bold) {
        if (text == null) text = "";
        SpannableString span = new SpannableString(text);
        int dot = text.indexOf('.');
        int end = dot >= 0 ? dot : text.length();
        span.setSpan(new AbsoluteSizeSpan(bigSize, true), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (end < text.length()) {
            span.setSpan(new AbsoluteSizeSpan(smallSize, true), end, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (withColor && text.length() > 0) {
            int color = text.trim().startsWith("-") ? COLOR_DOWN : COLOR_UP;
            span.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (bold && text.length() > 0) {
            span.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** the price painted by the sign of its change; a zero change is painted as a fall */
    public static SpannableString getNewTradeOnlineTextStyle(String price, double change) {
        String text = price == null ? "" : price;
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(change > 0 ? COLOR_UP : COLOR_DOWN), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static void setOnlineTxTextStyle(TextView textView, String price, double change) {
        if (textView == null) return;
        textView.setText(getNewTradeOnlineTextStyle(price, change));
    }

    public static void setOnlineTxTextColorStyle(TextView textView, String price, double change) {
        if (textView == null) return;
        textView.setText(price);
        textView.setTextColor(change > 0 ? COLOR_UP : COLOR_DOWN);
    }

    /**
     * Shows the symbol's spread (ask minus bid) in points of its last digit, e.g. 1.10012 and
     * 1.10000 with 5 digits show 12.
     */
    public static void setDiancha(TextView textView, com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel symbol) {
        if (textView == null || symbol == null) return;
        double spread = DoubleUtil.parseDouble(symbol.getAsk()) - DoubleUtil.parseDouble(symbol.getBid());
        textView.setText(String.valueOf(Math.round(spread * Math.pow(10, symbol.getDigits()))));
    }
}
