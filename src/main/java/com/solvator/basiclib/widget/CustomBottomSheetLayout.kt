/*
 * Shows one content view in a sheet that slides up from the bottom over a dimming background,
 * positioned by translationY between a closed offset equal to the layout height and an open offset
 * that leaves the child's measured height visible. The constructor adds the background and a
 * tagged inner container, after which addView sends every further child into that container;
 * onSizeChanged then fixes both offsets and parks the sheet closed. Drags pass through
 * dispatchTouchEvent and onTouchEvent, which damp the movement in nestedScollY. On release,
 * finallyAutoPlayAnimation snaps the sheet open or closed with a ValueAnimator, and the touch code
 * reads a null valueAnimator as no snap running.
 */
package com.solvator.basiclib.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.NestedScrollingParent
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat

class CustomBottomSheetLayout : FrameLayout, NestedScrollingParent {

    /**
     * addView looks up the inner container by this tag to decide where children go.
     */
    private val VIEW_TAG = "FRAME_LAYOUT"

    private val backgroundView: View

    /**
     * The initializer writes the field without running the setter, which matters because
     * backgroundView is only assigned later in the constructor body.
     */
    var backgroundViewColor = Color.parseColor("#242424")
        set(value) {
            field = value
            backgroundView.setBackgroundColor(value)
        }

    /**
     * Closed position: translationY equal to the layout height, which puts the sheet just below
     * the visible area.
     */
    private var sheetHeight: Float = 0.toFloat()

    /**
     * Open position: layout height minus the child's measured height, so the child's bottom meets
     * this layout's bottom.
     */
    private var minYOffset: Float = 0.toFloat()

    /**
     * Last y whose move was consumed; when a move returns 0 it is left alone, so the next delta is
     * measured from the same start and keeps growing.
     */
    private var preY: Float = 0.toFloat()

    private var preX: Float = 0.toFloat()

    private val nestedScrollingParentHelper: NestedScrollingParentHelper

    private lateinit var frameLayout: FrameLayout

    private var bottomSheetAttachView: View? = null

    private var isFlingClose = false

    /**
     * Set on DOWN when the touch lands on the attach view; while true, drags follow the
     * attach-view rules in nestedScollY.
     */
    private var isAttatchViewTouch = false

    /**
     * Set when DOWN lands outside the sheet; it blocks MOVE handling and on UP turns into a close.
     */
    private var isBackgroundTouch = false

    private var isAutoPlayAnimation = false

    /**
     * Non-null only while an open or close animation runs; each animation's end listener clears
     * it.
     */
    private var valueAnimator: ValueAnimator? = null

    private val attatchViewRect = Rect()

    var onBottomSheetCallback: OnBottomSheetCallback? = null

    fun setBottomSheetHeight(layoutHeight: Int) {
        frameLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, layoutHeight)
    }

    fun setBottomSheetAttachView(view: View) {
        bottomSheetAttachView = view
    }

    interface OnBottomSheetCallback {
        fun onBottomSheetCallback(currentYOffset: Int)

        fun onBottomSheetClose()
    }

    /**
     * During construction the tagged container does not exist yet, so the background and the
     * container go to this layout; every later child, including inflated XML children, goes into
     * the container.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        val view = findViewWithTag<ViewGroup>(VIEW_TAG)
        if (view != null) {
            view.addView(child, params)
        } else {
            super.addView(child, index, params)
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The background is added first so it draws beneath the container; its alpha starts at 0 and
     * only the open animation raises it.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        backgroundView = View(context)
        backgroundView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
        backgroundView.setBackgroundColor(backgroundViewColor)
        backgroundView.alpha = 0.0f
        addView(backgroundView)

        frameLayout = FrameLayout(context)
        frameLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
        frameLayout.tag = VIEW_TAG
        addView(frameLayout)
        nestedScrollingParentHelper = NestedScrollingParentHelper(this)
    }

    /**
     * Starts from sheetHeight, so it needs a prior onSizeChanged; before that both offsets are 0
     * and nothing moves.
     */
    fun show() {
        openBottomSheetAnimation(sheetHeight)
    }

    fun dismiss() {
        closeBottomSheetAnimation(frameLayout.translationY)
    }

    /**
     * Vertical nested scrolls are accepted only while the sheet is at or below its open position.
     */
    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        return frameLayout.translationY >= minYOffset && nestedScrollAxes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {

    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {}

    /**
     * Reporting every fling as consumed keeps nested children from flinging on their own.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return true
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return true
    }

    override fun getNestedScrollAxes(): Int {
        return nestedScrollingParentHelper.nestedScrollAxes
    }

    override fun onStopNestedScroll(child: View) {
        nestedScrollingParentHelper.onStopNestedScroll(child)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (h > 0) {
            sheetHeight = h.toFloat()
            // The single-child rule is checked only here, on the first nonzero height, and throws
            // otherwise.
            if (frameLayout.childCount != 1) {
                throw RuntimeException("only can add one child view!!")
            }
            val child = frameLayout.getChildAt(0)
            // Example: h = 1000 and a child measuring 600 give minYOffset 400, so the sheet
            // travels 600 px between open (400) and closed (1000).
            minYOffset = (h - child.measuredHeight).toFloat()
            frameLayout.translationY = sheetHeight
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        var result = super.dispatchTouchEvent(ev)
        // UP snaps the sheet open or closed only after a background tap or when it rests between
        // the two positions with no animation running.
        val y = frameLayout.translationY
        // isFlingClose comes from a background tap in onTouchEvent, which super.dispatchTouchEvent
        // has already run at this point.
        if (ev.action == MotionEvent.ACTION_UP && (isFlingClose || (valueAnimator == null && y != minYOffset && y != sheetHeight))) {
            isAutoPlayAnimation = true
            finallyAutoPlayAnimation()
        } else if (ev.action == MotionEvent.ACTION_DOWN) {
            // The attach view's bounds are relative to its parent, so the touch y is shifted by
            // minYOffset, a test that matches only while the sheet sits open.
            bottomSheetAttachView?.run {
                attatchViewRect.set(left, top,
                        right, this.bottom)
                isAttatchViewTouch = attatchViewRect.contains(ev.x.toInt(),
                        (ev.y.toInt() - minYOffset).toInt())
            }
        }
        // Only a DOWN or MOVE that children did not handle and that hit the attach view returns
        // false.
        if (ev.action == MotionEvent.ACTION_UP) {
            result = true
        } else if (!result && isAttatchViewTouch) {
            return false
        }
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> if (!isBackgroundTouch) {
                // Finger moving up gives a positive delta, doubled before damping; canScroll is
                // false only for attach-view touches.
                val scrollY = ((preY - event.y) * 2.0).toInt()
                val canScroll = !isBackgroundTouch && !isAttatchViewTouch
                if (nestedScollY(scrollY, canScroll) != 0) {
                    preY = event.y
                }
            }
            MotionEvent.ACTION_DOWN -> {
                preX = event.x
                preY = event.y
                val x = frameLayout.x
                val y = frameLayout.y
                val width = frameLayout.width.toFloat()
                val height = frameLayout.height.toFloat()
                // frameLayout.x and y include translation, so this tests the sheet's current
                // on-screen bounds.
                if (preX >= x && preY >= y && preX <= x + width && preY <= y + height) {
                    return true
                }
                isBackgroundTouch = true
                return true
            }
            MotionEvent.ACTION_UP -> {
                preX = event.x
                preY = event.y
                val x = frameLayout.x
                val y = frameLayout.y
                val width = frameLayout.width.toFloat()
                val height = frameLayout.height.toFloat()
                if (preX >= x && preY >= y && preX <= x + width && preY <= y + height) {
                    isBackgroundTouch = false
                    return true
                }
                // A tap that starts and ends outside the sheet requests a close; the dispatch step
                // then sees isFlingClose and animates the sheet shut.
                if (isBackgroundTouch) {
                    isBackgroundTouch = false
                    isFlingClose = true
                    onBottomSheetCallback?.onBottomSheetClose()
                }
            }
            else -> {
            }
        }
        return super.onTouchEvent(event)
    }

    private fun translationYFrameLayout(currentYOffset: Float) {
        // Reports distance from the open position: 0 when fully open, sheetHeight - minYOffset
        // when closed.
        onBottomSheetCallback?.onBottomSheetCallback((currentYOffset - minYOffset).toInt())
        frameLayout.translationY = currentYOffset
    }

    /**
     * 按当前位置对滑动距离做阻尼换算并移动面板，返回消耗的距离
     */
    private fun nestedScollY(dy: Int,
                             canScroll: Boolean = false): Int {

        if (dy == 0) return dy

        val ry = frameLayout.translationY

        var rdy = dy

        // v is the fraction of travel from open after the raw move; up to 0.35 the factor falls
        // from 0.4225 to 0.3, and beyond it stays near 0.01. Example: open 400, closed 1000, ry
        // 400, dy -60 gives v 0.1, factor 0.3625 and rdy -21.
        val v = Math.abs(((ry - dy - minYOffset) / (sheetHeight - minYOffset)).toDouble())
        if (v >= 0 && v <= 0.35) {
            rdy = (dy * (0.3 + Math.pow(v - 0.35, 2.0))).toInt()
        } else if (v >= 0.35) {
            rdy = (dy * (0.01 + 0.01 * Math.pow(v - 1.0, 2.0))).toInt()
        }

        var currentYOffset = ry - rdy
        // Clamping keeps the sheet between open and closed whatever the damped step.
        if (currentYOffset >= sheetHeight) {
            currentYOffset = sheetHeight
        } else if (currentYOffset <= minYOffset) {
            currentYOffset = minYOffset
        }
        // Here dy, not rdy, is returned as consumed, so the caller resets preY.
        if (canScroll) {
            translationYFrameLayout(currentYOffset)
            return dy
        } else {
            // isAttatchViewTouch is set only when the attach view exists, so this branch runs only
            // with a non-null view. At the open position with the attach view scrolled to its top,
            // only a downward drag past 10 px pulls the sheet; smaller ones accumulate through the
            // unchanged preY.
            if (ry == minYOffset && !bottomSheetAttachView!!.canScrollVertically(-1)) {
                if (dy < -10) {
                    translationYFrameLayout(currentYOffset)
                    return dy
                }
                return 0
            }

            // Once the sheet has left the open position it follows the drag as long as the attach
            // view stays at its top.
            if (ry != minYOffset && !bottomSheetAttachView!!.canScrollVertically(-1)) {
                translationYFrameLayout(currentYOffset)
                return dy
            }

            if (ry == minYOffset) {
                bottomSheetAttachView!!.canScrollVertically(1)
            }
            return 0
        }
    }

    private fun finallyAutoPlayAnimation() {
        if (isFlingClose) {
            isFlingClose = false
            closeBottomSheetAnimation(frameLayout.translationY)
            return
        }
        // Closes when more than 20% of the travel is left open. Example: travel 600 from 400; at
        // 530 the ratio is 0.217 and it closes, at 500 it is 0.167 and it reopens.
        if ((Math.abs(frameLayout.translationY - minYOffset) / (sheetHeight - minYOffset)) > 0.2f) {
            closeBottomSheetAnimation(frameLayout.translationY)
        } else {
            openBottomSheetAnimation(frameLayout.translationY)
            // Reports an offset of 0 immediately, since the animation updates below bypass
            // translationYFrameLayout and report nothing.
            onBottomSheetCallback?.onBottomSheetCallback(0)
        }
    }

    private fun openBottomSheetAnimation(startOffset: Float) {
        valueAnimator = ValueAnimator.ofFloat(startOffset, minYOffset)
        valueAnimator?.duration = 300
        valueAnimator?.interpolator = AccelerateInterpolator()
        valueAnimator?.addUpdateListener { animation ->
            frameLayout.translationY = animation.animatedValue as Float
        }
        valueAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                valueAnimator = null
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }
        })
        valueAnimator?.start()
        // The background fades alongside the sheet over the same 300 ms.
        backgroundView.animate().alpha(0.5f).setDuration(300).start()
    }

    private fun closeBottomSheetAnimation(startOffset: Float) {
        valueAnimator = ValueAnimator.ofFloat(startOffset, sheetHeight)
        valueAnimator?.duration = 300
        valueAnimator?.interpolator = AccelerateInterpolator()
        valueAnimator?.addUpdateListener { animation ->
            frameLayout.translationY = animation.animatedValue as Float
        }
        valueAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                valueAnimator = null
                // The close callback fires only after the sheet has reached its closed position.
                onBottomSheetCallback?.onBottomSheetClose()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }
        })
        valueAnimator?.start()
        backgroundView.animate().alpha(0.0f).setDuration(300).start()
    }
}
