/*
 * A CoordinatorLayout whose first child must be an AppBarLayout, and which stops any fling still
 * running whenever a new finger touches down. After inflation it listens for global layout and, on
 * each pass, tries to place a HookedScroller into the app bar behavior's scroller field by
 * reflection, until that succeeds. Nested-scroll start and stop callbacks track the current
 * scrolling target. On ACTION_DOWN it stops its own nested scroll, the target's non-touch nested
 * scroll if that target is a NestedScrollView, and the hooked scroller.
 */
package com.solvator.basiclib.widget.recyclerview.library

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout

/**
 * 可以防止错误的快速滑动的 CoordinatorLayout
 *
 */
open class PersistentCoordinatorLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr), ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * scroller 对象
     */
    private var overScroller: HookedScroller? = null

    /**
     * Assigned in onFinishInflate from child 0, and used by hookScroller. Reading it before
     * inflation finishes throws, since it is lateinit.
     */
    private lateinit var appBarLayout: AppBarLayout

    //当前正在嵌套滚动的 target
    private var nestedChild: View? = null

    /**
     * Goes two superclasses up from AppBarLayout.Behavior to the class that declares a field named
     * scroller. It installs a HookedScroller there only while that field on this behavior is still
     * null, so this layout keeps a reference it can stop later. If the field is already filled,
     * overScroller stays null and the next layout pass tries again. Any cast or reflection failure
     * is printed and ignored.
     */
    private fun hookScroller() {
        try {
            val layoutParams = appBarLayout.layoutParams
            var behavior = (layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior
            val scrollHelperClass = AppBarLayout.Behavior::class.java.superclass?.superclass
            var scrollerField = scrollHelperClass?.getDeclaredField("scroller")
            scrollerField?.isAccessible = true
            if (scrollerField?.get(behavior) == null) {
                overScroller = HookedScroller(context)
                scrollerField?.set(behavior, overScroller)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Children handle the event before the stop calls below run. The returned value is super's
        // result, unchanged.
        val result = super.dispatchTouchEvent(ev)
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            if (Build.VERSION.SDK_INT >= 21) {
                stopNestedScroll()
            }
            //第一次手指触摸屏幕，先把惯性滑动终止
            nestedChild?.let {
                if (it is NestedScrollView) {
                    // TYPE_NON_TOUCH is the nested scroll pass that a fling drives, so ending it
                    // stops the fling from feeding scroll into the app bar.
                    ViewCompat.stopNestedScroll(it, ViewCompat.TYPE_NON_TOUCH)
                }
            }
            // Halts the app bar behavior's own fling; this does nothing until the hook has been
            // installed.
            overScroller?.forceFinished(true)
        }
        return result;
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (getChildAt(0) is AppBarLayout) {
            appBarLayout = getChildAt(0) as AppBarLayout
            appBarLayout.viewTreeObserver.addOnGlobalLayoutListener(this)
        } else {
            // A first child that is not an AppBarLayout makes inflation fail at once.
            throw RuntimeException("CustCoordinatorLayout's first child must be AppbarLayout")
        }
    }

    /**
     * overScroller 初始化的时候并不存在，是延迟初始化的，只能开头延时
     */
    override fun onGlobalLayout() {
        if (overScroller == null) {
            hookScroller()
        }
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Kept so that a later ACTION_DOWN can stop this target's fling; onStopNestedScroll clears
        // it again.
        nestedChild = target
        return super.onStartNestedScroll(child, target, axes, type)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)
        nestedChild = null
    }
}
