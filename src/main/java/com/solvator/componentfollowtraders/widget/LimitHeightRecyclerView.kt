/*
 * A RecyclerView that limits its measured height to two thirds of the window height, so short
 * lists keep their natural height.
 */
package com.solvator.componentfollowtraders.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solvator.basiclib.utils.ScreenUtil

class LimitHeightRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 最大高度为屏幕高度的 2/3
        val maxHeight = ScreenUtil.getWindowWidthAndHeight(context)[1] * 2 / 3
        // This only ever shrinks the height. For example, a 1800 px window gives a cap of 1200: a
        // list measuring 1500 is cut to 1200, while one measuring 900 is left alone. resolveSize
        // still lets a tighter parent spec win.
        if (measuredHeight > maxHeight) {
            setMeasuredDimension(measuredWidth, View.resolveSize(maxHeight, heightMeasureSpec))
        }
    }
}
