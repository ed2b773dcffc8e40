/*
 * A RecyclerView that gives its ancestors back the right to intercept touches each time it is
 * asked about interception. Whether to intercept is still left to RecyclerView.
 */
package com.solvator.componentfollowtraders.widget

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * describe：继承recyclerView，重写onInterceptTouchEvent
 */
class HorizontalRecyclerView : RecyclerView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // let the parents intercept touch events again
        requestDisallowInterceptTouchEvent(false)
        return super.onInterceptTouchEvent(ev)
    }
}
