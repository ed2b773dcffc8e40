/*
 * Builds an empty-state block in code: a vertical LinearLayout holding an orange, bordered title
 * and a small grey introduction line below it. The title also takes clicks, and its text, click
 * listener and compound icons are set from outside through setText, setOnButtonClickListener and
 * setTitleDrawables. The intro text comes from a fixed string resource.
 */
package com.solvator.componentuser.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.solvator.basiclib.utils.DisplayUtils
import com.solvator.componentuser.R

class MineMAMEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var title: TextView

    init {
        orientation = VERTICAL
        title = TextView(context).apply {
            setBackgroundResource(R.drawable.corner_orange_5dp)
            setTextColor(resources.getColor(R.color.color_ff6200))
            textSize = 14f
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Centres the title horizontally inside the vertical layout, with 20dp above it.
                gravity = Gravity.CENTER
                val topMargin = DisplayUtils.dip2px(context, 20f)
                setMargins(0, topMargin, 0, 0)
            }
            val hPadding = DisplayUtils.dip2px(context, 14f)
            val vPadding = DisplayUtils.dip2px(context, 33f)
            // The result is 33dp of padding on the left and right and 14dp on the top and bottom.
            setPadding(vPadding, hPadding, vPadding, hPadding)
        }
        addView(title)
        val intro = TextView(context).apply {
            setText(R.string.user_empty_mam_product_intro)
            setTextColor(resources.getColor(R.color.color_999999))
            textSize = 11f
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
                // The intro is centred the same way, with 15dp above and below.
                val vMargins = DisplayUtils.dip2px(context, 15f)
                setMargins(0, vMargins, 0, vMargins)
            }
        }
        addView(intro)
    }

    fun setTitleDrawables(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // The arguments are drawable resource ids, and 0 leaves that side empty. Each drawable
        // keeps its intrinsic size and sits 8dp from the text.
        title.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        title.setCompoundDrawablePadding(DisplayUtils.dip2px(context, 8f))
    }

    fun setOnButtonClickListener(listener: OnClickListener) {
        // Only the title receives this listener. The intro line has none.
        title.setOnClickListener(listener)
    }

    fun setText(text: String) {
        title.text = text
    }
}
