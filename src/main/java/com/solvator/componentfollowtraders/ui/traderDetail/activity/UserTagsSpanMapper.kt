/*
 * RxJava mapping step that turns a list of drawables into one spannable line of inline images.
 * Each image is scaled to the height of R.dimen.y90 with its aspect ratio kept, and a space
 * follows it.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.BitmapUtil
import com.solvator.componentfollowtraders.R
import io.reactivex.functions.Function

/** 把 Drawable 列表拼成 SpannableStringBuilder：图目标宽 = 高 * (w/h)，空格分隔 */
internal object UserTagsSpanMapper : Function<List<Drawable?>, SpannableStringBuilder> {
    override fun apply(drawables: List<Drawable?>): SpannableStringBuilder {
        val spanUtils = SpanUtils()
        for (drawable in drawables) {
            val height = ResUtils.getDimensionPixelSize(R.dimen.y90)
            // Width keeps the aspect ratio: a 120x40 drawable at a height of 90 px becomes 270 px
            // wide. A null drawable gives (-1*h)/-1, which is a square of the target height.
            val width = (drawable?.intrinsicWidth ?: -1) * 1f * height / (drawable?.intrinsicHeight ?: -1)
            val bitmap = BitmapUtil.zoomDrawable(drawable, width.toInt(), height)
            // A space follows every image, including the last one.
            spanUtils.appendImage(bitmap, 2).append(" ")
        }
        return spanUtils.create()
    }
}
