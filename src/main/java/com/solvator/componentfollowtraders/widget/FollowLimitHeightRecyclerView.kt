/*
 * A RecyclerView whose height is capped at the y740 dimension. It measures normally first, then
 * cuts the height down only if it went over that cap.
 */
package com.solvator.componentfollowtraders.widget

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentfollowtraders.R

/**
 *  describe： 最大高度限制的recyclerView
 */
class FollowLimitHeightRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        //最大高度
        val maxHeight = ResUtils.getDimensionPixelSize(R.dimen.y740)
        if (measuredHeight > maxHeight) {
            // resolveSize still obeys the parent's spec. For example, with a measured height of
            // 900, a cap of 740 and AT_MOST 800, the result is 740. Under EXACTLY, the spec's own
            // size is used.
            setMeasuredDimension(measuredWidth, View.resolveSize(maxHeight, heightSpec))
        }
    }
}
