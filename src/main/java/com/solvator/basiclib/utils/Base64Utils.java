package com.solvator.basiclib.utils;

import android.util.Base64;

public class Base64Utils {

    /** the bytes of a Base64 text, a data: prefix allowed; null when it is not Base64 */
    public static byte[] decode(String text) {
        if (text == null) return null;
        int comma = text.startsWith("data:") ? text.indexOf(',') : -1;
        try {
            return Base64.decode(comma >= 0 ? text.substring(comma + 1) : text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
