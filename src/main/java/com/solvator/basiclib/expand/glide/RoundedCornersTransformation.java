/*
 * Redraws a bitmap through a BitmapShader into a pooled ARGB_8888 bitmap of the same size. It
 * fills a rounded rectangle inset by margin, then squares the corners that cornerType leaves
 * straight. drawShape builds the shape for the image paint and, when maskColor is non-zero, again
 * for a solid paint on top, so the mask covers exactly the image's outline. All four settings plus
 * the runtime class feed equals, hashCode and the disk cache key.
 */
package com.solvator.basiclib.expand.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds the corners of the bitmap, inset by margin; cornerType picks the rounded side. A mask
 * color, when given, is drawn over the rounded image.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Names the side or single corner that stays rounded; drawShape squares the rest.
     */
    public enum CornerType {
        ALL, TOP, BOTTOM, LEFT, RIGHT, TOP_RIGHT, BOTTOM_RIGHT, TOP_LEFT, BOTTOM_LEFT
    }

    /**
     * Prefix of the disk cache key.
     */
    private static final String ID = "com.solvator.basiclib.expand.glide.RoundedCornersTransformation";

    private final int radius;
    private final int margin;
    private final CornerType cornerType;
    private final int maskColor;

    public RoundedCornersTransformation(int radius, int margin) {
        this(radius, margin, CornerType.ALL, 0);
    }

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this(radius, margin, cornerType, 0);
    }

    public RoundedCornersTransformation(int radius, int margin, int maskColor) {
        this(radius, margin, CornerType.ALL, maskColor);
    }

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType, int maskColor) {
        this.radius = radius;
        this.margin = margin;
        // A null cornerType falls back to ALL, so drawShape's switch never sees null.
        this.cornerType = cornerType == null ? CornerType.ALL : cornerType;
        this.maskColor = maskColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha is needed so the margin and the area cut away by the rounded corners stay
        // transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader draws the image at its own coordinates, not scaled into the inset rectangle,
        // and CLAMP repeats edge pixels for any part of the shape beyond the bitmap.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        drawShape(canvas, paint, width, height);
        // A maskColor of 0, fully transparent, means no mask is drawn.
        if (maskColor != 0) {
            Paint mask = new Paint(Paint.ANTI_ALIAS_FLAG);
            mask.setColor(maskColor);
            drawShape(canvas, mask, width, height);
        }
        return result;
    }

    private void drawShape(Canvas canvas, Paint paint, int width, int height) {
        float right = width - margin;
        float bottom = height - margin;
        // With margin 10 and a 200 x 100 bitmap, the shape spans (10, 10) to (190, 90), with every
        // corner first rounded by radius.
        canvas.drawRoundRect(new RectF(margin, margin, right, bottom), radius, radius, paint);
        // square off the corners of the sides that stay straight
        switch (cornerType) {
            // TOP keeps the top rounded: a strip one radius tall along the bottom fills in both
            // lower corners.
            case TOP:
                canvas.drawRect(new RectF(margin, bottom - radius, right, bottom), paint);
                break;
            case BOTTOM:
                canvas.drawRect(new RectF(margin, margin, right, margin + radius), paint);
                break;
            case LEFT:
                canvas.drawRect(new RectF(right - radius, margin, right, bottom), paint);
                break;
            case RIGHT:
                canvas.drawRect(new RectF(margin, margin, margin + radius, bottom), paint);
                break;
            // The two-strip cases square two sides: TOP_RIGHT fills a left strip and a bottom
            // strip, leaving only the top-right corner rounded.
            case TOP_RIGHT:
                canvas.drawRect(new RectF(margin, margin, margin + radius, bottom), paint);
                canvas.drawRect(new RectF(margin, bottom - radius, right, bottom), paint);
                break;
            case BOTTOM_RIGHT:
                canvas.drawRect(new RectF(margin, margin, margin + radius, bottom), paint);
                canvas.drawRect(new RectF(margin, margin, right, margin + radius), paint);
                break;
            case TOP_LEFT:
                canvas.drawRect(new RectF(right - radius, margin, right, bottom), paint);
                canvas.drawRect(new RectF(margin, bottom - radius, right, bottom), paint);
                break;
            case BOTTOM_LEFT:
                canvas.drawRect(new RectF(right - radius, margin, right, bottom), paint);
                canvas.drawRect(new RectF(margin, margin, right, margin + radius), paint);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean equals(Object o) {
        // The getClass check keeps a subclass with the same settings from counting as equal to
        // this class.
        if (!(o instanceof RoundedCornersTransformation) || o.getClass() != getClass()) return false;
        RoundedCornersTransformation other = (RoundedCornersTransformation) o;
        return other.radius == radius && other.margin == margin && other.cornerType == cornerType
                && other.maskColor == maskColor;
    }

    @Override
    public int hashCode() {
        return (getClass().getName() + radius + "," + margin + "," + cornerType + "," + maskColor).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // ID and the class name both come before the settings, so a subclass writes a different
        // key.
        messageDigest.update((ID + getClass().getName() + radius + "," + margin + "," + cornerType + "," + maskColor)
                .getBytes(Charset.forName("UTF-8")));
    }
}
