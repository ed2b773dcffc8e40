/*
 * A Glide bitmap transformation that crops the source to a centered square, paints it as a filled
 * circle, then strokes a border ring in the given color on top. The border width is given in dp
 * and converted to pixels once, at construction. Both width and color go into the disk cache key,
 * so one image loaded with different borders is cached separately.
 */
package com.solvator.basiclib.widget.stackview

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.min

class GlideCircleTransformWithBorder(
        borderWidth: Int,
        borderColor: Int
) : BitmapTransformation() {

    private val mBorderWidth: Int = ConvertUtils.dp2px(borderWidth.toFloat())
    private val mBorderPaint: Paint = Paint()

    init {
        mBorderPaint.isDither = true
        mBorderPaint.isAntiAlias = true
        mBorderPaint.color = borderColor
        mBorderPaint.style = Paint.Style.STROKE
        mBorderPaint.strokeWidth = mBorderWidth.toFloat()
    }

    private fun circleCrop(pool: BitmapPool, source: Bitmap?): Bitmap? {
        if (source == null) return null

        // The side is the shorter edge minus half the border. For example, 200x150 with a 6 px
        // border gives 150 - 3 = 147, cropped from x 26, y 1.
        val size = min(source.width, source.height) - mBorderWidth / 2

        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        val squared = Bitmap.createBitmap(source, x, y, size, size)

        // The output is size by size and comes from Glide's pool; outWidth and outHeight are not
        // used.
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(result)
        val paint = Paint()
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        val r = size / 2f
        canvas.drawCircle(r, r, r, paint)

        // The stroke is centered on a radius inset by half the border, so the ring stays inside
        // the bitmap.
        mBorderPaint?.let { canvas.drawCircle(r, r, r - mBorderWidth / 2, it) }

        return result
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
        return circleCrop(pool, toTransform)
    }

    /**
     * Distinct width and color values give distinct cache entries for the same source image.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("${javaClass.name}:$mBorderWidth:${mBorderPaint.color}".toByteArray(Charsets.UTF_8))
    }

}
