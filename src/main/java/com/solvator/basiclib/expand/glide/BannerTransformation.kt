/*
 * Glide transformation for banner images that scales and crops the source to fill exactly outWidth
 * by outHeight, then hands that result to the parent with the given radius and a zero margin.
 */
package com.solvator.basiclib.expand.glide

import android.graphics.Bitmap

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

/**
 * Corners are rounded on the center-cropped bitmap, not on toTransform itself.
 */
class BannerTransformation(radius: Int) : RoundedCornersTransformation(radius, 0) {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        return super.transform(pool, bitmap, outWidth, outHeight)
    }

}
