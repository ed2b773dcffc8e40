/*
 * CoordinatorLayout that splits vertical nested pre-scroll between its AppBarLayout and a
 * BrandLinearLayout held in childView. The offset listener added by setAppBar keeps a collapse
 * progress, and only at full collapse does an upward drag push childView's scrollY toward the head
 * height. A downward drag lets a RecyclerView target scroll first, then pulls childView back to 0,
 * then falls back to the default behavior. setHeadView and setIndicator must be called before any
 * nested scroll while childView is set.
 */
package com.solvator.componentsocial.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import net.lucode.hackware.magicindicator.MagicIndicator
import kotlin.math.abs

class BrandCoordinatorLayout : CoordinatorLayout {

    private var totalScrollRange = 0 //AppBarLayout的可滑动范围
    /**
     * Ratio of the AppBarLayout's absolute offset to its scroll range, so 0 when expanded and 1
     * when fully collapsed; written only by the listener from setAppBar.
     */
    private var scrollProgress = 0f//滑动进度
    private var headView: View? = null
    /**
     * When null, onNestedPreScroll defers entirely to CoordinatorLayout; only a BrandLinearLayout
     * gets the custom handling below.
     */
    var childView: View? = null
    private var indicator: MagicIndicator? = null

    /**
     * Refreshed from measuredHeight on every pre-scroll; headHeight is the largest scrollY this
     * class pushes onto childView.
     */
    private var headHeight = 0
    private var indicatorHeight = 0

    var onListener: OnListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    fun setHeadView(view: View) {
        headView = view
    }

    fun setIndicator(indicator: MagicIndicator?) {
        this.indicator = indicator
    }

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {

        if (childView == null) {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
            return
        }

        val head = headView
            ?: throw RuntimeException("headView must not be null !")

        var indicator = indicator
            ?: throw RuntimeException("indicator must not be null !")


        if (headHeight != head.measuredHeight) {
            headHeight = head.measuredHeight
        }
        if (indicatorHeight != indicator.measuredHeight) {
            indicatorHeight = indicator.measuredHeight
        }
        if (childView is BrandLinearLayout) {
            val childLayout = childView as BrandLinearLayout
            if (dy > 0) { //向上滚动
                // Until the app bar is fully collapsed, upward scrolling collapses it through the
                // default path. If childView already sits at headHeight, neither branch runs and
                // nothing is consumed, so the target keeps all of dy.
                if (scrollProgress < 1) {
                    super.onNestedPreScroll(target, dx, dy, consumed, type)
                } else if (childLayout.scrollY < headHeight) {
                    var scrollY = 0
                    // Clamps so scrollY lands exactly on headHeight, e.g. headHeight 300, scrollY
                    // 280, dy 50 scrolls by 20.
                    scrollY = if (childLayout.scrollY + dy >= headHeight) {
                        headHeight - childLayout.scrollY
                    } else {
                        dy
                    }
                    childLayout.onNestedPreScroll(target, dx, scrollY, consumed)
                    // Once the visible part of the head is no taller than the indicator, the
                    // listener gets the raw dy.
                    if (headHeight - childLayout.scrollY <= indicatorHeight) {
                        onListener?.onIndicatorScrollListener(dy)
                    }

                    return
                }
            } else { //向下滚动，先刷新RecyclerView，然后才滚动childView
                // This branch also takes dy of 0. A RecyclerView that can still move toward its
                // top keeps the whole scroll, so the list returns to its start before childView
                // moves.
                if (target is RecyclerView) {
                    val canScrollUp = ViewCompat.canScrollVertically(target, -1)
                    if (canScrollUp) { //RecyclerView能够向下拉动,则不滚动childView
                        return
                    }
                }
                if (childLayout.scrollY > 0) { //向下滚动，只有childView部分滑出屏幕，才会最后滚动RecyclerView
                    var scrollY = dy
                    // E.g. scrollY 30, dy -50 scrolls by -30, so scrollY ends at 0.
                    if (childLayout.scrollY + dy <= 0) { //滑动距离过长则滑到刚好childView消失
                        scrollY = -childLayout.scrollY
                        onListener?.onIndicatorScrollListener(-indicatorHeight)
                    }
                    childLayout.onNestedPreScroll(target, dx, scrollY, consumed)
                    // The listener gets dy while the visible head fits within the indicator
                    // height, otherwise -indicatorHeight.
                    if (headHeight - childLayout.scrollY <= indicatorHeight) {
                        onListener?.onIndicatorScrollListener(dy)
                    } else if (headHeight - childLayout.scrollY > indicatorHeight) {
                        onListener?.onIndicatorScrollListener(-indicatorHeight)
                    }

                    return
                } else {
                    // With childView back at 0, the app bar expands through the default path.
                    super.onNestedPreScroll(target, dx, dy, consumed, type)
                }
            }
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
        }
    }

    fun setAppBar(view: AppBarLayout) {
        view.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(layout: AppBarLayout?, i: Int) {
                totalScrollRange = layout!!.totalScrollRange
                scrollProgress = abs(i).toFloat() / totalScrollRange
            }

        })
    }

    /**
     * Receives either a scroll delta or -indicatorHeight from onNestedPreScroll.
     */
    interface OnListener {
        fun onIndicatorScrollListener(dy: Int)
    }
}
