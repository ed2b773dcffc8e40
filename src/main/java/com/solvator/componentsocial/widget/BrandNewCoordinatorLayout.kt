/*
 * CoordinatorLayout that reaches into its AppBarLayout's behavior by reflection and puts in a
 * HookedScroller when the behavior's scroller field is still null. Until a HookedScroller has been
 * set, it retries on every global layout. The AppBarLayout is taken from child index 2 after
 * inflation, and its layout listener is removed on detach. Nested-scroll start and stop track the
 * current target. On every touch down, after the event is dispatched, it stops nested scrolling,
 * stops the non-touch scroll of a tracked NestedScrollView and force-finishes the hooked scroller.
 */
package com.solvator.componentsocial.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.solvator.basiclib.widget.recyclerview.library.HookedScroller
import com.google.android.material.appbar.AppBarLayout

class BrandNewCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr), ViewTreeObserver.OnGlobalLayoutListener {
    private var scroller: HookedScroller? = null
    private var nestedScrollTarget: View? = null
    private lateinit var appBarLayout: AppBarLayout

    private fun canScrollDown(view: View?): Boolean {
        return view?.canScrollVertically(1) ?: false
    }

    /**
     * Hook CoordinatorLayout中AppBarLayout的HeaderBehavior的scroller Field
     */
    private fun hookScroller() {
        try {
            val lp = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            // A behavior of another type throws here and is caught below, leaving scroller null.
            val behavior = lp.behavior as AppBarLayout.Behavior

            // The code expects the private scroller field two superclass steps up from
            // AppBarLayout.Behavior; getDeclaredField searches only that one class.
            val headerBehaviorType = AppBarLayout.Behavior::class.java.superclass?.superclass
            val scrollerField = headerBehaviorType?.getDeclaredField("scroller")
            scrollerField?.isAccessible = true

            val originScroller = scrollerField?.get(behavior)
            // An existing scroller is left in place and this.scroller stays null, so
            // onGlobalLayout calls hookScroller again on the next layout.
            if (originScroller == null) {
                scroller = HookedScroller(context)
                scrollerField?.set(behavior, scroller)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Children get the event first, and their result is returned unchanged after the stop
        // steps.
        val consumed = super.dispatchTouchEvent(ev)
        // 用户touch down时
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // 停止当前scroller
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                stopNestedScroll()
            }
            // 当用户拖动RecyclerView/ScrollView并滚动到最顶部时
            // （此时，RecyclerView/ScrollView的nested scroll chain处于stoped状态）
            // 我们手指触摸屏幕并没有传下来，因此我们主动去关闭
            if (nestedScrollTarget is NestedScrollView) {
                // nestedScrollTarget is non-null only between onStartNestedScroll and
                // onStopNestedScroll.
                ViewCompat.stopNestedScroll(nestedScrollTarget!!, ViewCompat.TYPE_NON_TOUCH)
            }
            // 中断HookedScroller里AppBarLayout的scroller动画
            if (scroller != null) {
                scroller!!.forceFinished(true)
            }
        }
        return consumed
    }

    override fun onDetachedFromWindow() {
        appBarLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Index 2, the third child, must be the AppBarLayout, or inflation fails.
        if (getChildAt(2) !is AppBarLayout) {
            throw RuntimeException("CustCoordinatorLayout's first child must be AppbarLayout")
        }
        appBarLayout = getChildAt(2) as AppBarLayout
        // Hooking waits for a global layout instead of running here.
        appBarLayout.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        if (scroller == null) {
            hookScroller()
        }
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        nestedScrollTarget = target
        return super.onStartNestedScroll(child, target, axes, type)
    }


    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)
        nestedScrollTarget = null
    }


}
