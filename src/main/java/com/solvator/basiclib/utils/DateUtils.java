package com.solvator.basiclib.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** date texts; long values are epoch milliseconds unless a method says seconds */
public class DateUtils {

    private static final String FULL = "yyyy/MM/dd HH:mm:ss";

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDateTime(Date date) {
        return format(date, FULL);
    }

    /** a formatDateTime text in the yyyy/MM/dd HH:mm:ss form, with '-' read as '/' */
    public static String formatDataYYYYMMDDHHmmss(String time) {
        return time == null ? null : time.replace('-', '/');
    }

    /** a formatDateTime text as MM/dd HH:mm */
    public static String formatData5(String time) {
        if (TextUtils.isEmpty(time)) return "";
        try {
            Date date = new SimpleDateFormat(FULL, Locale.getDefault()).parse(formatDataYYYYMMDDHHmmss(time));
            return date == null ? time : format(date, "MM/dd HH:mm");
        } catch (ParseException e) {
            return time;
        }
    }

    public static String formatData(long millis) {
        return format(new Date(millis), "yyyy-MM-dd");
    }

    /** a date text as yyyy-MM-dd; a number is read as epoch milliseconds */
    public static String formatData(String time) {
        if (TextUtils.isEmpty(time)) return "";
        try {
            return formatData(Long.parseLong(time.trim()));
        } catch (NumberFormatException e) {
            return time.length() >= 10 ? time.substring(0, 10).replace('/', '-') : time;
        }
    }

    public static String formatDataMMdd(long millis) {
        return format(new Date(millis), "MM-dd");
    }

    public static String formatDataMMddHHmm(long millis) {
        return format(new Date(millis), "MM/dd HH:mm");
    }

    public static String getTimeNoS(long millis) {
        return format(new Date(millis), "yyyy/MM/dd HH:mm");
    }

    public static String getTimeNow2() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /** epoch seconds as yyyy/MM/dd */
    public static String numberDateFormat(String seconds) {
        return numberDateFormat(seconds, "yyyy/MM/dd");
    }

    /** epoch seconds in the given pattern; "" when it is not a number */
    public static String numberDateFormat(String seconds, String pattern) {
        if (TextUtils.isEmpty(seconds)) return "";
        try {
            return format(new Date((long) (Double.parseDouble(seconds.trim()) * 1000)), pattern);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static String numberDateFormat(long seconds, String pattern) {
        return format(new Date(seconds * 1000), pattern);
    }
}
