/*
 * Converts drawables to bitmaps, scales and crops bitmaps, and writes them as PNG files into the
 * app cache. zoomDrawable chains drawable2Bitmap and zoomImg, and saveBitmap uses zoomImg to
 * shrink before writing; resources and the cache folder come from the app context given by
 * Utils.getApp().
 */
package com.solvator.basiclib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtil {

    public static Bitmap getBitmap(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable == null) return null;
        // A BitmapDrawable that holds a bitmap hands that bitmap back, with nothing redrawn.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as a plain color, report -1, so each side is
        // kept at least 1 pixel.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** the bitmap scaled to the given size */
    public static Bitmap zoomImg(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) return bitmap;
        Matrix matrix = new Matrix();
        // Each axis gets its own factor, so the aspect ratio is not kept: 200x100 to 100x100
        // scales by 0.5 and 1.0; the true flag filters while scaling.
        matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** the drawable drawn at the given size */
    public static Drawable zoomDrawable(Drawable drawable, int width, int height) {
        Bitmap bitmap = drawable2Bitmap(drawable);
        if (bitmap == null) return drawable;
        return new BitmapDrawable(Utils.getApp().getResources(), zoomImg(bitmap, width, height));
    }

    /** the top-left width x height of the bitmap */
    public static Bitmap cropBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) return null;
        // The size is clamped to the bitmap, so a crop larger than it returns the whole area.
        int w = Math.min(width, bitmap.getWidth());
        int h = Math.min(height, bitmap.getHeight());
        if (w <= 0 || h <= 0) return bitmap;
        return Bitmap.createBitmap(bitmap, 0, 0, w, h);
    }

    /** saves the bitmap as PNG into the cache, scaled down by the given factor; the file path, or null */
    public static String saveBitmap(Bitmap bitmap, int scaleDown) {
        if (bitmap == null) return null;
        // Each side is divided and kept at least 1 pixel: 1000x600 with scaleDown 4 becomes
        // 250x150; 0 or 1 saves it unscaled.
        Bitmap out = scaleDown > 1 ? zoomImg(bitmap, Math.max(bitmap.getWidth() / scaleDown, 1),
                Math.max(bitmap.getHeight() / scaleDown, 1)) : bitmap;
        // The millisecond time stamp names the file, so each call writes a new one.
        File file = new File(Utils.getApp().getCacheDir(), "bitmap_" + System.currentTimeMillis() + ".png");
        try (OutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            out.compress(Bitmap.CompressFormat.PNG, 100, stream);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
