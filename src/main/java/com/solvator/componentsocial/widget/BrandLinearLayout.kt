/*
 * LinearLayout that moves its content through its own scrollY when BrandCoordinatorLayout calls
 * onNestedPreScroll on it directly, and can animate back to scrollY 0 over 700 ms with a Scroller.
 */
package com.solvator.componentsocial.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.Scroller
import androidx.core.view.NestedScrollingParent

class BrandLinearLayout : LinearLayout, NestedScrollingParent {
    private val scroller: Scroller
    private val duration = 700

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun smoothScrollToTop() {
        if (!scroller.isFinished) {
            scroller.abortAnimation()
        }
        // Starts from the current scrollY with delta -scrollY, so any running animation is dropped
        // and the end is always 0; the direct computeScroll call applies the first step.
        scroller.startScroll(0, scrollY, 0, -scrollY, duration)
        computeScroll()
    }

    override fun computeScroll() {
        super.computeScroll()
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            // invalidate brings another computeScroll on the next draw until the Scroller reports
            // it has finished.
            invalidate()
        }
    }

    /**
     * Returning false keeps this view out of the normal nested-scroll chain.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        return false
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        scrollBy(0, dy)
        // Claims the whole dy, which the caller has already clamped.
        consumed[1] = dy
    }

    init {
        scroller = Scroller(getContext())
    }
}
