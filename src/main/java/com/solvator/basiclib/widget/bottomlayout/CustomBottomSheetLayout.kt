/*
 * Hosts one content view as a bottom sheet that slides by changing the translationY of an inner
 * FrameLayout placed over a dimming background view. Children declared for this layout are routed
 * into that inner frame. onSizeChanged then fixes the travel range: minYOffset is the fully open
 * position, and height minus offset is the closed one, which leaves offset pixels visible. Drags
 * from the scrolling child's nested-scroll callbacks or from onTouchEvent go through nestedScollY,
 * which damps and clamps them. When the finger lifts part way, dispatchTouchEvent snaps the sheet
 * open or closed, and a tap outside the sheet closes it.
 */
package com.solvator.basiclib.widget.bottomlayout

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
import com.solvator.basiclib.R
import com.solvator.basiclib.utils.LogUtils

class CustomBottomSheetLayout : FrameLayout, NestedScrollingParent {

    private var valueAnimator: ValueAnimator? = null
    /**
     * Translation of the inner frame when fully open: layout height minus the child's measured
     * height, set in onSizeChanged.
     */
    private var minYOffset: Float = 0.toFloat()
    /**
     * Height of this layout from the last onSizeChanged; height minus offset is the closed
     * translation.
     */
    private var height: Float = 0.toFloat()
    private var preY: Float = 0.toFloat()
    private var preX: Float = 0.toFloat()
    /**
     * Set by a tap outside the sheet so isClose reports closed whatever the position; cleared by
     * an upward nested drag of more than 5 px or when the snap plays the close.
     */
    private var isFlingClose: Boolean = false
    private var isAutoPlayAnimation: Boolean = false
    private val VIEW_TAG = "FRAME_LAYOUT"
    private var isBackgroundTouch: Boolean = false
    /**
     * Whether the last ACTION_DOWN landed inside the attach view's bounds; decides whether
     * onTouchEvent drags may move the sheet without the list checks.
     */
    private var isAttatchViewTouch: Boolean = false
    private val backgroundView: View
    private var backgroundViewColor: Int = Color.parseColor("#242424")
    /**
     * Pixels of the sheet left visible when closed, read from the visiable_offset attribute.
     */
    private var offset: Int = 0
    /**
     * Id looked up inside the inner frame to find the scrolling view whose canScrollVertically
     * results decide whether drags move the sheet.
     */
    var reyclerViewId = R.id.bottom_sheet_attach_view
    private val attatchViewRect = Rect()
    private val nestedScrollingParentHelper: NestedScrollingParentHelper
    private var frameLayout: FrameLayout? = null
    var onBottomSheetCallback: OnBottomSheetCallback? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomBottomSheetLayout)
        offset = array.getDimensionPixelOffset(R.styleable.CustomBottomSheetLayout_visiable_offset, 0)
        array.recycle()
        backgroundView = View(context)
        backgroundView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
        backgroundView.setBackgroundColor(backgroundViewColor)
        backgroundView.alpha = 0.0f
        // This is added before the inner frame exists, so the overridden addView finds no tagged
        // view and adds it directly; the same happens for the frame below, after which every later
        // child goes into the frame.
        addView(backgroundView)

        frameLayout = FrameLayout(context)
        frameLayout!!.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
        frameLayout!!.tag = VIEW_TAG
        addView(frameLayout)

        nestedScrollingParentHelper = NestedScrollingParentHelper(this)
    }

    fun getBackgroundViewColor(): Int {
        return backgroundViewColor
    }

    fun setBackgroundViewColor(backgroundViewColor: Int) {
        this.backgroundViewColor = backgroundViewColor
        backgroundView.setBackgroundColor(backgroundViewColor)
    }

    /**
     * Animates the sheet from startOffset to the closed translation over 300 ms while fading the
     * background out.
     */
    private fun closeBottomSheetAnimation(startOffset: Float) {
        val endOffset = height - this.offset
        // Cancelling runs the old animator's onAnimationEnd, which nulls the field before the new
        // animator is assigned.
        if (valueAnimator != null) valueAnimator!!.cancel()
        valueAnimator = ValueAnimator.ofFloat(*floatArrayOf(startOffset, endOffset))
        valueAnimator!!.duration = 300
        valueAnimator!!.interpolator = AccelerateInterpolator()
        valueAnimator!!.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            frameLayout!!.translationY = value
        }
        valueAnimator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                valueAnimator = null
                // onAnimationEnd also runs after a cancel, so the close callback fires only if the
                // sheet actually reached the closed position.
                if (frameLayout!!.translationY.toDouble() == endOffset.toDouble()) {
                    onBottomSheetCallback?.onBottomSheetClose()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        valueAnimator!!.start()
        backgroundView.animate().setDuration(300).alpha(0.0f).start()
    }


    /**
     * Snaps the sheet after a released drag: it closes when isClose holds, otherwise it reopens
     * and reports offset 0 to the callback.
     */
    private fun finallyAutoPlayAnimation() {
        if (isClose) {
            isFlingClose = false
            closeBottomSheetAnimation(frameLayout!!.translationY)
        } else {
            openBottomSheetAnimation(frameLayout!!.translationY)
            if (onBottomSheetCallback != null) onBottomSheetCallback!!.onBottomSheetCallback(0)
        }
    }

    // 延迟查找并缓存需要联动滚动的子 view
    private var bottomSheetAttachView: View? = null
        get() {
            // A null lookup is not cached, so the search repeats until the view exists.
            if (field == null) {
                field = frameLayout!!.findViewById(reyclerViewId)
            }
            return field
        }

    /**
     * Example: height 1000, minYOffset 400 and translation 550 give 150 / 600 = 0.25, which is
     * above 0.2, so the sheet counts as closing.
     */
    private val isClose: Boolean
        get() = isFlingClose || Math.abs(frameLayout!!.translationY - minYOffset) / (height - minYOffset) > 0.2f


    /**
     * Turns a drag delta dy (positive when the finger moves up) into a damped sheet move and
     * returns how much of dy is consumed, either all of it or none. ratio is where the sheet would
     * land as a fraction of the travel range. Up to 0.35 the factor falls from 0.4225 to 0.30;
     * beyond that it stays between about 0.014 and 0.01. Example: height 1000, minYOffset 400,
     * sheet open and dy -100 give ratio 0.167, factor about 0.334, value -33 and new y 433.
     */
    private fun nestedScollY(dy: Int, canScroll: Boolean = false): Int {
        if (dy == 0) return dy
        val currentYOffset = frameLayout!!.translationY
        val ratio = Math.abs((-dy + currentYOffset - minYOffset) / (height - minYOffset)).toDouble()
        var value = dy
        if (ratio in 0.0..0.35) {
            val v = (0.30 + Math.pow(ratio - 0.35, 2.0))
            value = (dy * v).toInt()
        } else if (ratio >= 0.35) {
            val v = 0.01 * Math.pow(ratio - 1, 2.0) + 0.01
            value = (dy * v).toInt()
        }

        var y = currentYOffset + -value
        // The clamp keeps the sheet between fully open and closed.
        if (y >= height - offset) {
            y = height - offset
        } else if (y <= minYOffset) {
            y = minYOffset
        }

        // canScroll skips the list checks and moves the sheet whatever the child's scroll state.
        if (canScroll) {
            translationYFrameLayout(y)
            return dy
        }

        // 最上面还是往下滑动 滑动bottomSheetLayout
        if (currentYOffset == minYOffset && !bottomSheetAttachView!!.canScrollVertically(-1)) {
            // Downward moves of 10 px or less are not consumed, so the open sheet stays put.
            if (dy < -10) { //往下轻拉  不是快速划动 退出效果不做这个动画
                translationYFrameLayout(y)
                return dy
            } else {
                return 0
            }
        }

        // 下面不滑动  滑动bottomSheetLayout向上移动
        if (currentYOffset != minYOffset && !bottomSheetAttachView!!.canScrollVertically(-1)) {
            // Once the sheet has left the open position, it takes the drag in both directions
            // while the list is at its top.
            translationYFrameLayout(y)
            return dy
        }

        // 列表未到底部
        if (currentYOffset == minYOffset && bottomSheetAttachView!!.canScrollVertically(1)) {
            return 0
        }

        // 中间状态
        return 0
    }

    /**
     * 打开的动画
     *
     * @param startOffset translationY
     */
    private fun openBottomSheetAnimation(startOffset: Float) {
        // Uses the same cancel-then-replace order as the close animation; here the background
        // fades to 0.5 alpha.
        if (valueAnimator != null) valueAnimator!!.cancel()
        valueAnimator = ValueAnimator.ofFloat(*floatArrayOf(startOffset, minYOffset))
        valueAnimator!!.duration = 300
        valueAnimator!!.interpolator = AccelerateInterpolator()
        valueAnimator!!.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            frameLayout!!.translationY = value
        }
        valueAnimator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                valueAnimator = null
                // The open callback fires only when the animation reached minYOffset, not after a
                // cancel.
                if (frameLayout!!.translationY == minYOffset) {
                    onBottomSheetCallback?.onBottomSheetOpen()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        valueAnimator!!.start()
        backgroundView.animate().setDuration(300).alpha(0.5f).start()
    }

    /**
     * Routes any child into the tagged inner frame once it exists; the requested index is dropped
     * there.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        val frameLayout = findViewWithTag<ViewGroup>(VIEW_TAG)
        if (frameLayout != null) {
            frameLayout.addView(child, params)
        } else {
            super.addView(child, index, params)
        }
    }

    /**
     * Animates closed from the current position without setting isFlingClose.
     */
    fun dismiss() {
        closeBottomSheetAnimation(frameLayout!!.translationY)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The children see the event first; the snap logic below runs afterwards on the same
        // event.
        val handled = super.dispatchTouchEvent(ev)
        if (ev.action == MotionEvent.ACTION_UP) {
            val y = frameLayout!!.translationY
            // Snaps only when no animation is running and the sheet rests between the open and
            // closed positions, or when a tap outside asked for a close.
            if (isFlingClose || (valueAnimator == null && y != minYOffset && y != height - offset)) {
                isAutoPlayAnimation = true
                finallyAutoPlayAnimation()
            }
        } else if (ev.action == MotionEvent.ACTION_DOWN) {
            val bottomSheetAttachView = bottomSheetAttachView
            if (bottomSheetAttachView != null) {
                attatchViewRect.set(bottomSheetAttachView.left, bottomSheetAttachView.top,
                        bottomSheetAttachView.right, bottomSheetAttachView.bottom)
                // The attach view's bounds are in inner-frame coordinates, so the touch y is
                // shifted by minYOffset, which matches the frame's position when fully open.
                isAttatchViewTouch = attatchViewRect.contains(ev.x.toInt(), (ev.y.toInt() - minYOffset).toInt())
            }
            if (isShow) {
                // While shown, DOWN is claimed so later events arrive here, unless no child
                // handled it and it fell inside the attach view.
                return if (ev.action != MotionEvent.ACTION_UP && !handled && isAttatchViewTouch) false else true
            }
        }
        return handled
    }

    fun getOffset(): Int {
        return offset
    }

    /**
     * Only stores the value; the sheet uses the new closed position on the next close, reset or
     * size change.
     */
    fun setOffset(offset: Int) {
        this.offset = offset
    }

    override fun getNestedScrollAxes(): Int {
        return nestedScrollingParentHelper.nestedScrollAxes
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return true
    }

    /**
     * Returning true reports the fling as consumed before the child sees it, so the scrolling
     * child does not fling on its own.
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return true
    }

    val isShow: Boolean
        get() = !isClose


    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        // An upward drag of more than 5 px cancels a pending tap-to-close.
        if (dy > 5) {
            isFlingClose = false
        }
        // Reports either all of dy or nothing as consumed in the vertical slot.
        consumed[1] = nestedScollY(dy)
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A zero height is skipped so the range is never computed from a view that has not been
        // laid out.
        if (h <= 0) return
        height = h.toFloat()

        // The range depends on exactly one content child inside the inner frame; any other count
        // throws.
        if (frameLayout!!.childCount != 1)
            throw RuntimeException("only can add one child view!!")
        val childAt = frameLayout!!.getChildAt(0)
        minYOffset = (h - childAt.measuredHeight).toFloat()
        LogUtils.d("custom BottomSheet layout height:" + h + " , minYoffset: " + minYOffset)
        // Each size change puts the sheet back at the closed position with the background hidden.
        frameLayout!!.translationY = height - offset
        backgroundView.alpha = 0.0f
    }

    /**
     * Reports the distance below the open position, for example 433 - 400 = 33, before moving the
     * frame.
     */
    private fun translationYFrameLayout(yOffset: Float) {
        if (onBottomSheetCallback != null)
            onBottomSheetCallback!!.onBottomSheetCallback((yOffset - minYOffset).toInt())
        frameLayout!!.translationY = yOffset
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        // Accepts only vertical nested scrolls.
        return (frameLayout!!.translationY >= minYOffset
                && nestedScrollAxes and View.SCROLL_AXIS_VERTICAL != 0)
    }

    override fun onStopNestedScroll(child: View) {
        nestedScrollingParentHelper.onStopNestedScroll(child)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A closed sheet returns false so touches pass through this layout.
                if (isClose) return false
                preX = event.x
                preY = event.y
                // x and y include translation, so this box follows the sheet's visible position.
                val left = frameLayout!!.x
                val top = frameLayout!!.y
                val right = frameLayout!!.x + frameLayout!!.width
                val bottom = frameLayout!!.y + frameLayout!!.height

                if (preX >= left && preY >= top && preX <= right && preY <= bottom) { //在view内不处理
                    return true
                }
                // The touch began on the dimmed area outside the sheet, so drags are ignored until
                // UP.
                isBackgroundTouch = true
                return true
            }
            MotionEvent.ACTION_MOVE -> if (!isBackgroundTouch) {
                // The finger delta is doubled and uses the same sign as a nested scroll dy:
                // positive when the finger moves up.
                val heightRatio = ((preY - event.y) * 2).toDouble()
                if (nestedScollY(heightRatio.toInt(), !isBackgroundTouch && !isAttatchViewTouch) != 0) {
                    // preY moves forward only when the movement was consumed, so small damped
                    // deltas add up until they move the sheet.
                    preY = event.y
                }
            }
            MotionEvent.ACTION_UP -> {
                preX = event.x
                preY = event.y
                val left = frameLayout!!.x
                val top = frameLayout!!.y
                val right = frameLayout!!.x + frameLayout!!.width
                val bottom = frameLayout!!.y + frameLayout!!.height
                if (preX >= left && preY >= top && preX <= right && preY <= bottom) { //在view内不处理
                    isBackgroundTouch = false
                    return true
                }
                // Pressing and releasing outside the sheet acts as a tap-to-dismiss.
                if (isBackgroundTouch) {
                    isBackgroundTouch = false
                    isFlingClose = true
                    closeBottomSheetAnimation(frameLayout!!.translationY)
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Jumps to the closed position without animation or any change to the background.
     */
    fun resetLayoutTranslationY() {
        frameLayout!!.translationY = height - this.offset
    }

    /**
     * Only changes the frame's layout; minYOffset is taken from the child's measured height on the
     * next size change.
     */
    fun setBottomSheetHeight(layoutHeight: Int) {
        frameLayout!!.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, layoutHeight)
    }

    /**
     * show DialogView
     */
    fun show() {
        // Always starts from the closed position, whatever the current translation.
        openBottomSheetAnimation(height - offset)
    }

    /**
     * Receives the close and open completions, plus the distance below the open position on every
     * drag step and on each automatic reopen.
     */
    interface OnBottomSheetCallback {
        /**
         * bottomSheet关闭的时候
         */
        fun onBottomSheetClose()

        /**
         * 返回当前距离底部偏移量
         *
         * @param currentYOffset 当前距离底部偏移量
         */
        fun onBottomSheetCallback(currentYOffset: Int)

        /**
         * bottomSheet打开的时候
         */
        fun onBottomSheetOpen()
    }
}
