/*
 * Crops a bitmap to a circle with Glide's circleCrop and, when borderWidth is positive, strokes a
 * ring of borderColor along the circle's edge on that same bitmap. Both fields feed equals,
 * hashCode and the disk cache key, so crops with differing borders are cached apart.
 */
package com.solvator.basiclib.expand.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** crops the bitmap to a circle and rings it with a border of the given color and width */
public class RoundBorderCrop extends BitmapTransformation {

    private final int borderColor;
    private final int borderWidth;

    public RoundBorderCrop(int borderColor, int borderWidth) {
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        // A zero or negative width skips the ring and returns the plain circle.
        if (borderWidth <= 0) return circle;
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        float size = Math.min(circle.getWidth(), circle.getHeight());
        // A stroke straddles its path, so a radius of (size - borderWidth) / 2 puts the ring's
        // outer edge on the crop's edge: size 100 and width 10 give radius 45, painting from 40 to
        // 50 out from the centre.
        canvas.drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, (size - borderWidth) / 2f, paint);
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundBorderCrop && ((RoundBorderCrop) o).borderColor == borderColor
                && ((RoundBorderCrop) o).borderWidth == borderWidth;
    }

    @Override
    public int hashCode() {
        return ("RoundBorderCrop" + borderColor + "," + borderWidth).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("com.solvator.basiclib.expand.glide.RoundBorderCrop" + borderColor + "," + borderWidth)
                .getBytes(Charset.forName("UTF-8")));
    }
}
