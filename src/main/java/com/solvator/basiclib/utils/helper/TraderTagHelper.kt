/*
 * Builds a square ImageView for a horizontal LinearLayout row of tags and starts an asynchronous
 * image load into it from the given URL.
 */
package com.solvator.basiclib.utils.helper

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp

class TraderTagHelper {
    companion object {

        /**
         * The target returned by into() is not kept, so the lint check-result warning is
         * suppressed.
         */
        @SuppressLint("CheckResult")
        fun createTagView(context: Context, picUrl: String, tagHeight: Int = ResUtils.getDimension2(R.dimen.y38).toInt()): ImageView {
            val imageView = ImageView(context)
            val layoutParams = LinearLayout.LayoutParams(tagHeight, tagHeight)
            // Only a right margin is set, so tags placed side by side get a gap between them.
            layoutParams.setMargins(0, 0, ResUtils.getDimension2(R.dimen.x12).toInt(), 0)
            imageView.layoutParams = layoutParams
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            GlideApp.with(context).load(picUrl).into(imageView)
            return imageView
        }
    }
}
