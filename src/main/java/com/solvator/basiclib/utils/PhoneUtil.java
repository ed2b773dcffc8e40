package com.solvator.basiclib.utils;

public class PhoneUtil {

    /** the phone number with its middle digits starred */
    public static String addMask(String phone) {
        return StringUtils.hidePhone(phone);
    }
}
