/*
 * Shares vertical nested scrolling between an app bar, a head section and a
 * UserShowCooLinearLayout child. The app bar listener keeps scrollProgress up to date, and
 * onNestedPreScroll reads it. Until the bar is fully collapsed, scrolling goes to
 * CoordinatorLayout's behaviors. After that, upward scrolls move the child until the head height
 * is scrolled off, and downward scrolls move it back once the nested list is at its top. While the
 * head is scrolled, the indicator listener gets scroll amounts. dispatchTouchEvent also sends a
 * copy of each down event to the last nested target and to the head view.
 */
package com.solvator.componentfollowtraders.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.annotation.Px
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.solvator.basiclib.utils.LogUtils
import com.google.android.material.appbar.AppBarLayout

import net.lucode.hackware.magicindicator.MagicIndicator

import kotlin.math.abs

class UserShowCoordinatorLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    private var childView: View? = null
    private var headView: View? = null
    private var nestedScrollTarget: View? = null
    private var indicator: MagicIndicator? = null
    private var indicatorHeight = 0
    private var totalScrollRange = 0
    private var headViewHeight = 0
    private var listener: OnListener? = null
    /**
     * Fraction of the app bar that is collapsed: 0 when expanded, 1 when fully collapsed.
     */
    private var scrollProgress = 0f

    fun setAppBar(appbar: AppBarLayout) {
        appbar.addOnOffsetChangedListener { appBar, verticalOffset ->
            totalScrollRange = appBar.totalScrollRange
            // Example: offset -150 with range 300 gives 0.5. A range of 0 gives NaN or infinity,
            // and both fail the < 1 test in onNestedPreScroll.
            scrollProgress = abs(verticalOffset) / totalScrollRange.toFloat()
        }
    }

    fun setIndicator(indicator: MagicIndicator?) {
        this@UserShowCoordinatorLayout.indicator = indicator
    }

    interface OnListener {
        fun onIndicatorScrollListener(dy: Int)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // The copy is placed at (1, 1) in each receiver's coordinates and is recycled after
            // both views have handled it.
            val event = MotionEvent.obtain(ev.downTime, ev.eventTime, ev.action, 1f, 1f, ev.metaState)
            nestedScrollTarget?.dispatchTouchEvent(event)
            headView?.dispatchTouchEvent(event)
            event.recycle()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * [target]执行滑动事件的View
     * [dx] 水平滚动的距离，单位为像素
     * [dy] 垂直滚动的距离，单位为像素
     * [consumed] 当该函数执行完毕后，我们需要将在该函数中处理完的dx/dy值告诉consumed数组
     * [type] ViewCompat.TYPE_TOUCH（手指触屏滑动）|ViewCompat.TYPE_NON_TOUCH（惯性滑动，非触屏滑动）
     */
    override fun onNestedPreScroll(target: View, @Px dx: Int, @Px dy: Int, consumed: IntArray, type: Int) {
        if (childView == null || headView == null) {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
            return
        }
        val preScrollTarget = childView
        nestedScrollTarget = target
        if (preScrollTarget != null) {
            // Heights are read again on every pre-scroll, so layout changes take effect before the
            // clamps below.
            if (headViewHeight != headView?.measuredHeight) {
                headViewHeight = headView?.measuredHeight ?: 0
            }
            if (indicatorHeight != indicator?.measuredHeight) {
                indicatorHeight = indicator?.measuredHeight ?: 0
            }
            if (childView is UserShowCooLinearLayout) {
                LogUtils.e("$dy ======== $type ==tttttttttttttttttttt===${scrollProgress}")
                if (dy > 0) {
                    if (scrollProgress < 1) {//向上滑
                        super.onNestedPreScroll(target, dx, dy, consumed, type)
                    } else {
                        LogUtils.e("=tttttttttttttttttttt55555555555555===")
                        // Example: head height 200, scrollY 180 and dy 50 give computeDy 20. The
                        // child stops exactly at 200, and the remaining 30 is left to the target.
                        if (preScrollTarget.scrollY < headViewHeight) {//小于头部高度
                            LogUtils.e("=tttttttttttttttttttt666666666666===")
                            val computeDy = if (preScrollTarget.scrollY + dy < headViewHeight) {
                                dy
                            } else {
                                headViewHeight - preScrollTarget.scrollY
                            }
                            (preScrollTarget as UserShowCooLinearLayout).scrollChildBy(target, dx, computeDy)
                            consumed[1] = computeDy
                            // The indicator listener is told only once the part of the head still
                            // showing is no taller than the indicator.
                            if (headViewHeight - preScrollTarget.scrollY <= indicatorHeight)
                                listener?.onIndicatorScrollListener(dy)
                        } else {
                            super.onNestedPreScroll(target, dx, dy, consumed, type)
                        }
                    }
                } else {
                    if (target is RecyclerView) {
                        // While the list can still scroll up, nothing is consumed, so the list
                        // reaches its top before the head comes back.
                        if (ViewCompat.canScrollVertically(target, -1)) return
                    }
                    if (preScrollTarget.scrollY > 0) {//向下滑
                        // Example: scrollY 30 and dy -50 give computeDy -30, which returns the
                        // child to 0, and the listener first gets -indicatorHeight.
                        val computeDy = if (preScrollTarget.scrollY + dy > 0) {
                            dy
                        } else {
                            listener?.onIndicatorScrollListener(-indicatorHeight)
                            0 - preScrollTarget.scrollY
                        }
                        (preScrollTarget as UserShowCooLinearLayout).scrollChildBy(target, dx, computeDy)
                        consumed[1] = computeDy
                        // Once the head shows more than the indicator height, the listener gets
                        // -indicatorHeight instead of dy.
                        if (headViewHeight - preScrollTarget.scrollY <= indicatorHeight) {
                            listener?.onIndicatorScrollListener(dy)
                        } else {
                            listener?.onIndicatorScrollListener(-indicatorHeight)
                        }
                    } else {
                        super.onNestedPreScroll(target, dx, dy, consumed, type)
                    }
                }
            } else {
                super.onNestedPreScroll(target, dx, dy, consumed, type)
            }
        }
    }

    fun getOnListener(): OnListener? {
        return listener
    }

    /**
     * 你可以设置打开的界面或者其他操作
     */
    fun setOnListener(listener: OnListener?) {
        this.listener = listener
    }

    /**
     * 获得子View
     */
    fun getChildView(): View? {
        return this.childView
    }

    // 传入的View不会被保存
    fun setChildView(view: View?) {
    }

    // 传入的View不会被保存
    fun setHeadView(view: View?) {
    }
}
