/*
 * Scrolls its own content vertically, either at once or as an animation driven by one
 * OverScroller. scrollToTop and smoothScrollBy start a scroller run and then call computeScroll
 * directly. computeScroll moves to the scroller's current position and invalidates, so each redraw
 * calls it again until the run ends. fling starts a run and schedules the first frame with
 * postInvalidateOnAnimation.
 */
package com.solvator.componentfollowtraders.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.OverScroller

import androidx.annotation.Px
import androidx.core.view.ViewCompat

class UserShowCooLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mScroller: OverScroller = OverScroller(context)

    fun scrollToTop() {
        if (!mScroller.isFinished) {
            mScroller.abortAnimation()
        }
        mScroller.startScroll(0, scrollY, 0, -scrollY, 700)
        computeScroll()
    }

    override fun computeScroll() {
        super.computeScroll()
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.currX, mScroller.currY)
            invalidate()
        }
    }

    fun fling(velocityY: Int) {
        // Horizontal limits are 0..0, so only scrollY moves, kept within -100..100.
        mScroller.fling(scrollX, scrollY, 0, velocityY, 0, 0, -100, 100)
        ViewCompat.postInvalidateOnAnimation(this@UserShowCooLinearLayout)
    }

    /**
     * [target]滚动的子View
     * [dx] 水平滚动的距离，单位为像素
     * [dy] 垂直滚动的距离，单位为像素
     */
    fun scrollChildBy(target: View, @Px dx: Int, @Px dy: Int) {
        scrollBy(0, dy)
    }

    fun smoothScrollBy(target: View, @Px dx: Int, @Px dy: Int) {
        mScroller.startScroll(0, scrollY, 0, dy, 100)
        computeScroll()
    }
}
