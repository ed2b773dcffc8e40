/*
 * A RecyclerView that caps its measured height at the y684 dimension, so a long list scrolls
 * within that height instead of growing further.
 */
package com.solvator.basiclib.widget.dialog.accountdialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils

class LimitHeightRecyclerView : RecyclerView {
    
    constructor(context: Context) : super(context) {}
    
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}
    
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 超过最大高度时限制测量高度
        val finalHeight = ResUtils.getDimensionPixelOffset2(R.dimen.y684)
        // The cap only shrinks the view, so shorter lists keep their natural height. resolveSize
        // lets an EXACTLY parent spec win. With a 600px cap, AT_MOST 1000 or UNSPECIFIED gives
        // 600.
        if (measuredHeight > finalHeight) {
            setMeasuredDimension(measuredWidth, View.resolveSize(finalHeight, heightMeasureSpec))
        }
    }
}
