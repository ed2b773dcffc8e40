package com.solvator.basiclib.utils;

import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/** toasts that show a custom view */
public class CustomToastUtils {

    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;
    private static Toast toast;

    public static void setGravity(int g, int x, int y) {
        gravity = g;
        xOffset = x;
        yOffset = y;
    }

    /** the gravity and offsets; a Toast takes no window animation, so animStyle and flag change nothing */
    public static void setGravity(int g, int x, int y, int animStyle, boolean flag) {
        setGravity(g, x, y);
    }

    public static void showCustomShortView(View view) {
        cancel();
        toast = new Toast(Utils.getApp());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        if (gravity != -1) toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
