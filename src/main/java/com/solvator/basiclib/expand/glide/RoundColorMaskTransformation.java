/*
 * Paints a filled circle of maskColor over a mutable copy of the bitmap, centred and sized from
 * the shorter side less borderWidth, and leaves the pixels outside the circle as they were. Both
 * fields go into equals, hashCode and the disk cache key.
 */
package com.solvator.basiclib.expand.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** draws a circle of the mask color over the bitmap, inset by the border width */
public class RoundColorMaskTransformation extends BitmapTransformation {

    private final int maskColor;
    private final int borderWidth;

    public RoundColorMaskTransformation(int maskColor) {
        // Width 0 makes the circle touch the bitmap's shorter edges.
        this(maskColor, 0);
    }

    public RoundColorMaskTransformation(int maskColor, int borderWidth) {
        this.maskColor = maskColor;
        this.borderWidth = borderWidth;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // copy gives an editable ARGB_8888 bitmap for the Canvas to draw on, separate from the
        // input.
        Bitmap result = toTransform.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(maskColor);
        float size = Math.min(result.getWidth(), result.getHeight());
        // For a 100 x 80 bitmap with borderWidth 5, size is 80, the radius 35, and the centre (50,
        // 40).
        canvas.drawCircle(result.getWidth() / 2f, result.getHeight() / 2f, size / 2f - borderWidth, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundColorMaskTransformation && ((RoundColorMaskTransformation) o).maskColor == maskColor
                && ((RoundColorMaskTransformation) o).borderWidth == borderWidth;
    }

    @Override
    public int hashCode() {
        return ("RoundColorMaskTransformation" + maskColor + "," + borderWidth).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("com.solvator.basiclib.expand.glide.RoundColorMaskTransformation" + maskColor + "," + borderWidth)
                .getBytes(Charset.forName("UTF-8")));
    }
}
