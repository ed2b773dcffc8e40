package com.solvator.basiclib.utils;

import android.content.Context;
import android.provider.Settings;

public class MachineInfo {

    /** the device's Android id, "" when it has none */
    public static String getMachineCode(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
