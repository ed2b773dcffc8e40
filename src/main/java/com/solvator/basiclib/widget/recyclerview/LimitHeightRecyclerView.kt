/*
 * Measures like a normal RecyclerView, then caps the height at two thirds of the window height.
 */
package com.solvator.basiclib.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solvator.basiclib.utils.ScreenUtil

class LimitHeightRecyclerView : RecyclerView {

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)

        // 高度不超过窗口高度的三分之二
        val maxHeight = ScreenUtil.getWindowWidthAndHeight(context)[1] * 2 / 3

        // Example: a window 1800 high gives a limit of 1200, and a 1500 result becomes
        // resolveSize(1200, heightSpec). That yields 1200 under AT_MOST 1600 or UNSPECIFIED, but
        // the parent's own size under EXACTLY.
        if (measuredHeight > maxHeight) {
            setMeasuredDimension(measuredWidth, View.resolveSize(maxHeight, heightSpec))
        }
    }

}
