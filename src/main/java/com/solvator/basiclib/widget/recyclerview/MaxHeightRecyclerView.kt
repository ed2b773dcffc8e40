/*
 * Caps a RecyclerView's height by swapping the parent's height spec for an AT_MOST limit whenever
 * mMaxHeight is positive. The limit comes from the layout attribute when the view is inflated, and
 * setMaxHeight can replace it later. Views built with the single-argument constructor skip
 * initialize, so they start at 0 with no cap.
 */
package com.solvator.basiclib.widget.recyclerview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.solvator.basiclib.R

class MaxHeightRecyclerView : RecyclerView {
    /**
     * 控件最大高度
     */
    private var mMaxHeight: Int = 0

    /**
     * 读取最大高度属性，默认屏幕高度的60%
     */
    @SuppressLint("CustomViewStyleable")
    private fun initialize(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserMaxHeightRecyclerView)
        // Without the attribute the default is 60% of the screen height, e.g. 1200 on a 2000 pixel
        // screen. getLayoutDimension also accepts match_parent and wrap_content, which come back
        // negative and so turn the cap off in onMeasure.
        mMaxHeight = typedArray.getLayoutDimension(R.styleable.UserMaxHeightRecyclerView_user_maxHeight, (ScreenUtils.getScreenHeight() * 0.6).toInt())

        typedArray.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The parent's mode and size are discarded, so even an EXACTLY spec is measured as AT_MOST
        // mMaxHeight.
        val maxHeightSpec = if ( mMaxHeight > 0 ) {
            MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
        } else {
            heightSpec
        }
        super.onMeasure(widthSpec, maxHeightSpec)
    }

    /**
     * 设置最大高度
     *
     * @param maxHeight 最大高度
     */
    fun setMaxHeight(maxHeight: Int) {
        // The value is only stored here and takes effect at the next measure pass.
        this.mMaxHeight = maxHeight
    }

    // ******************************************************************************************
    // ********************************** 构造器 **********************************
    // ******************************************************************************************
    constructor(context: Context) : super(context)


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
                initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.initialize(context, attrs)
    }
}
