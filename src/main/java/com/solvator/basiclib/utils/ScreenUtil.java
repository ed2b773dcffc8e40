package com.solvator.basiclib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowInsets;

import com.blankj.utilcode.util.ImageUtils;
import com.solvator.basiclib.callback.CallBack;

import java.io.File;

public class ScreenUtil {

    /** screen width in px, as a caller last set it */
    public static int screenWidth;

    public static int getWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int[] getWindowWidthAndHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /** true when the window has a display cutout */
    public static boolean hasNotch(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !(context instanceof Activity)) return false;
        WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    /** the activity's window content as a bitmap */
    public static Bitmap screenShot(Activity activity) {
        return ImageUtils.view2Bitmap(activity.getWindow().getDecorView());
    }

    /** draws the view into a bitmap; when save is set it goes to the album and the callback gets its path */
    public static Bitmap getCardBitmap(Context context, View view, boolean save, String fileName, CallBack<String> callBack) {
        Bitmap bitmap = ImageUtils.view2Bitmap(view);
        if (save && bitmap != null) {
            File file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
            if (callBack != null) callBack.onCallBack(file == null ? "" : file.getPath());
        }
        return bitmap;
    }
}
