package com.solvator.basiclib.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AreaCodeUtil {

    private static final String DEFAULT_CODE = "86";
    /** ISO country code to telephone calling code */
    private static final Map<String, String> CODES = new HashMap<>();

    static {
        String[] pairs = {"CN", "86", "HK", "852", "MO", "853", "TW", "886", "US", "1", "CA", "1", "GB", "44",
                "JP", "81", "KR", "82", "SG", "65", "MY", "60", "TH", "66", "VN", "84", "ID", "62", "PH", "63",
                "AU", "61", "NZ", "64", "IN", "91", "DE", "49", "FR", "33", "IT", "39", "ES", "34", "RU", "7",
                "AE", "971", "SA", "966", "TR", "90", "BR", "55", "MX", "52", "ZA", "27", "NG", "234", "EG", "20"};
        for (int i = 0; i < pairs.length; i += 2) CODES.put(pairs[i], pairs[i + 1]);
    }

    /** the calling code of the nation (a calling code given is itself), 86 when it is not known */
    public static String getAreaCode(String nation) {
        if (TextUtils.isEmpty(nation)) return DEFAULT_CODE;
        if (TextUtils.isDigitsOnly(nation)) return nation;
        String code = CODES.get(nation.toUpperCase(Locale.ROOT));
        return code == null ? DEFAULT_CODE : code;
    }

    public static String getAreaCodeWithName(String nation, String country) {
        String code = "+" + getAreaCode(nation);
        return TextUtils.isEmpty(country) ? code : country + " " + code;
    }

    /** the Chinese name under a Chinese locale, else the plain name */
    public static String getRealNationName(String name, String chineseName) {
        boolean chinese = "zh".equals(Locale.getDefault().getLanguage());
        if (chinese && !TextUtils.isEmpty(chineseName)) return chineseName;
        return TextUtils.isEmpty(name) ? chineseName : name;
    }
}
