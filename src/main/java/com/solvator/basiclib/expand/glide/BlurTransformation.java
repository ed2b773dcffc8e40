/*
 * Blurs a Glide bitmap with a separable box blur. transform copies the pixels into an int array,
 * runs blur along rows into a scratch array, then runs it along columns back into the first array,
 * and wraps the result in a new ARGB_8888 bitmap. Both passes use the radius field, and equals,
 * hashCode and the disk cache key all depend on it alone.
 */
package com.solvator.basiclib.expand.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** blurs the bitmap with a box blur of the given radius, once across and once down */
public class BlurTransformation extends BitmapTransformation {

    private final int radius;

    public BlurTransformation(int radius) {
        // Radii below 1 become 1, so radius 0 or -4 blurs as radius 1, with a three-pixel window
        // away from the edges.
        this.radius = Math.max(radius, 1);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        int[] pixels = new int[w * h];
        toTransform.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // The first pass has length w, lines h and step 1, so it walks each row. The second has
        // length h, lines w and step w, so it walks each column, reading tmp so the vertical
        // average sees values already blurred horizontally.
        blur(pixels, tmp, w, h, 1, w);
        blur(tmp, pixels, h, w, w, 1);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /** averages each run of pixels along one direction: step apart inside a line, lineStep apart between lines */
    private void blur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped to the line, and n counts only the samples actually read:
                // with radius 2, pixel 0 averages k = 0..2 (n = 3), while an interior pixel
                // averages five.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = in[base + k * step];
                    // The unsigned shift keeps alpha in 0..255 instead of sign-extending it into a
                    // negative sum.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[base + i * step] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ("BlurTransformation" + radius).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("com.solvator.basiclib.expand.glide.BlurTransformation" + radius).getBytes(Charset.forName("UTF-8")));
    }
}
