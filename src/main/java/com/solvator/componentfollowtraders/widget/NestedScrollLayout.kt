/*
 * Collapsible header container: it scrolls its own content vertically between 0 and the top of a
 * holding view, so a hiding view laid out above that slides out of sight. Drags on this layout
 * arrive through the touch methods, and scrolls from an inner nested child arrive through the
 * NestedScrollingParent callbacks. Both routes clamp movement in scrollHolding and pass the rest
 * to an outer nested parent through childHelper. Flings run on an OverScroller that computeScroll
 * steps once per frame. The two touch methods share the gesture fields (last Y, pointer id,
 * dragging flag, velocity tracker, nested offset).
 */
package com.solvator.componentfollowtraders.widget

import android.content.Context
import androidx.core.view.MotionEventCompat
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParent
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.VelocityTrackerCompat
import androidx.core.view.ViewCompat
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.OverScroller

import com.solvator.basiclib.utils.LogUtils
import com.solvator.componentfollowtraders.R

import kotlin.math.abs

class NestedScrollLayout : ViewGroup, NestedScrollingParent, NestedScrollingChild {
    /**
     * Runs flings; its currY is an absolute target offset that computeScroll turns back into a
     * delta for scrollHolding.
     */
    private var scroller: OverScroller? = null
    /**
     * Id-to-view map for getCachedView, created on first use.
     */
    private var viewCache: HashMap<Int, View>? = null
    /**
     * Y of the last handled touch point, adjusted for any window shift the outer nested parent
     * reported.
     */
    private var lastMotionY = 0
    private var velocityTracker: VelocityTracker? = null
    /**
     * True while this layout owns the vertical drag; either touch method may set it and the other
     * reads it.
     */
    private var dragging = false
    private var activePointerId = -1
    /**
     * Out-parameter for dispatch calls: index 1 receives how far the outer nested parent moved
     * this view during the call.
     */
    private val offsetInWindow = IntArray(2)
    private var touchSlop = 10
    private var minimumFlingVelocity = 0
    private var maximumFlingVelocity = 0
    private var hidingView: View? = null
    private var holdingView: View? = null
    private val parentHelper = NestedScrollingParentHelper(this)
    private val childHelper = NestedScrollingChildHelper(this)
    /**
     * Sum of those window shifts in the current gesture, added to the copied event so the velocity
     * tracker sees steady coordinates.
     */
    private var nestedOffsetY = 0
    /**
     * Out-parameter of dispatchNestedPreScroll; index 1 is the part of deltaY the outer parent
     * took.
     */
    private val consumedDelta = IntArray(2)
    /**
     * Cached holding view top; 0 means not yet read.
     */
    private var holdingViewTop = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Slop and fling limits come from the platform, already scaled for screen density.
        val configuration = ViewConfiguration.get(getContext())
        touchSlop = configuration.scaledTouchSlop
        minimumFlingVelocity = configuration.scaledMinimumFlingVelocity
        maximumFlingVelocity = configuration.scaledMaximumFlingVelocity
        scroller = OverScroller(context)
        // Enables this layout as a nested scrolling child so drags and flings can be passed to an
        // outer nested parent.
        ViewCompat.setNestedScrollingEnabled(this, true)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Once dragging, later moves are taken without testing the slop again.
        if (ev.action == MotionEvent.ACTION_MOVE && dragging) {
            return true
        }
        if (!isEnabled) {
            return false
        }
        when (ev.actionMasked) {
            //down
            MotionEvent.ACTION_DOWN -> {

                lastMotionY = ev.y.toInt()
                activePointerId = MotionEventCompat.getPointerId(ev, 0)

                resetVelocityTracker()
                velocityTracker?.apply {
                    addMovement(ev)
                }
                // A finger landing during a running fling counts as grabbing it, so the gesture is
                // intercepted at once.
                dragging = !(scroller!!.isFinished)
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
            }
            //move
            MotionEvent.ACTION_MOVE -> {
                if (activePointerId == INVALID_POINTER) {
                    return dragging
                }
                // The stored pointer id is turned into an index into this event; -1 means that
                // pointer is no longer in the event.
                val pointerIndex = activePointerId
                val pointerId = MotionEventCompat.findPointerIndex(ev, pointerIndex)

                if (pointerId == -1) {
                    return dragging
                }
                val y = MotionEventCompat.getY(ev, pointerId).toInt()
                val yDiff = y - lastMotionY
                val consumedOffset = offset <= 0
                val pullingUp = yDiff < 0
                // A downward move qualifies only when the offset is 0 or less, while an upward
                // move always does, and either must exceed touchSlop. Example: slop 10, finger up
                // 15 px gives yDiff -15 and passes.
                if (((yDiff > 0 && consumedOffset) || pullingUp) && abs(yDiff) > touchSlop) {
                    // Taken only while part of the hiding view still shows; at full collapse the
                    // move is left to the children.
                    if (isAboveHoldingViewTop) {
                        dragging = true
                        lastMotionY = y
                        addVelocityTrackerEvent(ev)
                        nestedOffsetY = 0
                        // Stops ancestors from taking the rest of this gesture.
                        parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
            //up
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                dragging = false
                activePointerId = INVALID_POINTER
                // Releases the velocity tracker, so the next gesture starts with a fresh one.
                resetDragState()
                stopNestedScroll()
            }
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // A copy is shifted and fed to the velocity tracker; coordinates below are read from the
        // original event.
        val event = MotionEvent.obtain(ev)
        val action = ev.actionMasked
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0
        }
        // Applies the window movement collected so far in this gesture.
        event.offsetLocation(0f, nestedOffsetY.toFloat())
        when (action) {
            //down
            MotionEvent.ACTION_DOWN -> {

                dragging = !scroller!!.isFinished
                if (dragging) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                // Stops a running fling so the finger holds the content where it is.
                if (!scroller!!.isFinished) {
                    scroller!!.abortAnimation()
                }

                lastMotionY = ev.y.toInt()
                activePointerId = MotionEventCompat.getPointerId(ev, 0)
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
            }
            //move
            MotionEvent.ACTION_MOVE -> {
                val activePointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId)
                if (activePointerIndex != -1) {
                    val y = MotionEventCompat.getY(ev, activePointerIndex).toInt()
                    // Positive deltaY means the finger moved up, so content scrolls up and the
                    // header collapses.
                    var deltaY = lastMotionY - y
                    // The outer parent gets first claim; its share is removed and any window shift
                    // it caused is added to the tracked offset.
                    if (dispatchNestedPreScroll(0, deltaY, consumedDelta, offsetInWindow)) {
                        deltaY -= consumedDelta[1]
                        event.offsetLocation(0f, offsetInWindow[1].toFloat())
                        nestedOffsetY = nestedOffsetY + offsetInWindow[1]
                    }
                    if (!dragging && abs(deltaY) > touchSlop) {
                        parent?.requestDisallowInterceptTouchEvent(true)
                        dragging = true
                        // The slop is taken off the first drag step so content does not jump:
                        // delta 25 with slop 10 scrolls 15.
                        deltaY = if (deltaY > 0) deltaY - touchSlop else deltaY + touchSlop
                    }
                    if (dragging) {
                        // Subtracting the window shift keeps the next delta relative to where the
                        // finger now is on screen.
                        lastMotionY = y - offsetInWindow[1]
                        // This layout takes what it can; the rest goes to the outer parent as
                        // unconsumed scroll.
                        val consumed = scrollHolding(deltaY)
                        if (dispatchNestedScroll(0, consumed, 0, deltaY - consumed, offsetInWindow)) {
                            lastMotionY -= offsetInWindow[1]
                            event.offsetLocation(0f, offsetInWindow[1].toFloat())
                            nestedOffsetY += offsetInWindow[1]
                        }
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                if (dragging && childCount > 0) {
                    activePointerId = INVALID_POINTER
                    resetDragState()
                }
            }
            //up
            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    // Velocity in pixels per second, capped at the maximum fling velocity.
                    velocityTracker?.computeCurrentVelocity(1000, maximumFlingVelocity.toFloat())
                    val velocityY = VelocityTrackerCompat.getYVelocity(
                        velocityTracker,
                        activePointerId
                    ).toInt()
                    if (abs(velocityY) > minimumFlingVelocity) {
                        // Negated because a finger moving up (negative velocity) must raise the
                        // offset (positive scroll).
                        val flingVelocity = -velocityY
                        dispatchVerticalFling(flingVelocity)
                    }
                    activePointerId = INVALID_POINTER
                    resetDragState()
                }
                stopNestedScroll()
            }
        }
        // After a drag ends at UP the tracker has already been released, so this call then does
        // nothing.
        velocityTracker?.addMovement(event)
        event.recycle()
        // Always consumes the event so later events of the gesture keep arriving here.
        return true
    }


    /**
     * Returns whether this layout can fling itself: true only when the offset lies within
     * 0..holding top and velocity is nonzero. If the outer parent does not take the pre-fling, it
     * is told of the fling and this layout then flings when it can; the result ignores the
     * parent's answers.
     */
    private fun dispatchVerticalFling(velocityY: Int): Boolean {
        val canScroll = if (isOffsetWithinHoldingRange && velocityY > 0) {
            true
        } else isOffsetWithinHoldingRange && velocityY < 0
        if (!dispatchNestedPreFling(0f, velocityY.toFloat())) {
            dispatchNestedFling(0f, velocityY.toFloat(), canScroll).also {
                if (canScroll) {
                    startFling(velocityY)
                }
            }
        }
        return canScroll
    }

    public override fun computeScroll() {
        // Each frame the scroller's absolute position becomes a delta, so flings are clamped the
        // same way as drags; e.g. offset 40 and currY 55 scroll by 15. A new frame is requested
        // only while the fling is still running.
        if (scroller!!.computeScrollOffset()) {
            val offset = offset
            val deltaY = scroller!!.currY - offset
            scrollHolding(deltaY)
            LogUtils.d("getOffset:" + this.offset)
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun getNestedScrollAxes(): Int {
        return parentHelper.nestedScrollAxes
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        LogUtils.d("onStartNestedScroll")
        // Accepts only vertical nested scrolls.
        return nestedScrollAxes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }


    override fun onNestedScrollAccepted(child: View, target: View, nestedScrollAxes: Int) {
        parentHelper.onNestedScrollAccepted(child, target, nestedScrollAxes)
        // Starts its own nested scroll so scrolls from the inner child can be forwarded further
        // out.
        startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
        LogUtils.d("onNestedScrollAccepted")
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        // The inner child's leftover dy (negative when it is at its top and the finger pulls down)
        // moves the header; what this layout cannot take goes to the outer parent.
        val consumed = scrollHolding(dyUnconsumed)
        dispatchNestedScroll(0, consumed, 0, dyUnconsumed - consumed, null)
        LogUtils.d(" consumed:" + dyConsumed + " myConsumed" + consumed)
        LogUtils.d("onNestedScroll")
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        // Upward scrolls collapse the header before the inner child scrolls; downward ones go to
        // the child first, so the header reopens only from the child's leftover in onNestedScroll.
        if (dy > 0 && isOffsetWithinHoldingRange) {
            consumed[1] = scrollHolding(dy)
        }
        LogUtils.d("dy: $dy consumed:${consumed[1]}")
        LogUtils.d("onNestedPreScroll")
    }

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        LogUtils.d("onNestedFling concumed:$consumed")
        // When the child did not use the fling, this layout flings and reports it as handled.
        if (!consumed) {
            dispatchVerticalFling(velocityY.toInt())
            return true
        }
        return false
    }

    fun startFling(velocityY: Int) {
        LogUtils.d("before fling getOffset:" + offset)
        // Cancels any running fling so the new one starts from the current offset.
        scroller!!.abortAnimation()
        // Fling range is 0 to the holding view top, so the offset cannot pass either end.
        scroller!!.fling(
            0, offset, 0, velocityY, 0, 0, 0,
            getHoldingViewTop()
        )
        ViewCompat.postInvalidateOnAnimation(this)
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        LogUtils.d("onNestedPreFling")
        // Never claims a fling before the child.
        return false
    }

    override fun onStopNestedScroll(target: View) {
        parentHelper.onStopNestedScroll(target)
        // Ends the outward nested scroll started in onNestedScrollAccepted.
        stopNestedScroll()
        LogUtils.d("onStopNestedScroll")
    }

    /**
     * Scrolls by dy clamped to 0..holding top and returns the amount taken, which callers subtract
     * before passing the rest on. Example: holding top 150, offset 100, dy 80 scrolls to 150 and
     * returns 50; dy -130 scrolls to 0 and returns -100. With no holding view, or an offset
     * already past the top, nothing moves yet dy is returned whole.
     */
    private fun scrollHolding(dy: Int): Int {
        var deltaY = dy
        if (deltaY == 0) {
            return 0
        }
        holdingView ?: return dy
        val holdingTop = getHoldingViewTop()
        val offset = offset
        if (offset > holdingTop) {
            return deltaY
        }
        deltaY = when {
            deltaY > 0 -> {
                val targetY = offset + deltaY
                if (targetY > holdingTop) {
                    deltaY = holdingTop - offset
                }
                deltaY
            }
            deltaY < 0 -> {
                val desTop = offset + deltaY
                if (desTop < 0) {
                    0 - offset
                } else deltaY
            }
            else -> deltaY
        }

        scrollTo(0, (offset + deltaY))
        invalidate()
        LogUtils.d("bottom" + bottom + " ," + "top" + top + "ChangeViewbottom:" + getHidingView()?.bottom + ",changeViewTop: " + getHidingView()?.top + ",height: " + getHidingView()?.height + ",holdingViewTop:" + holdingViewTop)
        return deltaY
    }

    private val offset: Int
        get() = scrollY

    private val isOffsetWithinHoldingRange: Boolean
        get() {
            val offset = offset
            // Inclusive range, so it is true both fully expanded and fully collapsed.
            return offset <= getHoldingViewTop() && offset >= 0
        }
    private val isAboveHoldingViewTop: Boolean
        get() {
            val offset = offset
            // True while part of the hiding view still shows.
            return offset < getHoldingViewTop()
        }

    private fun resetDragState() {
        dragging = false
        releaseVelocityTracker()
    }

    private fun addVelocityTrackerEvent(event: MotionEvent) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.apply {
            addMovement(event)
        }
    }

    /**
     * Reuses an existing tracker by clearing it, otherwise obtains a new one.
     */
    private fun resetVelocityTracker() {
        velocityTracker?.apply {
            clear()
        } ?: let {
            velocityTracker = VelocityTracker.obtain()
        }
    }

    private fun releaseVelocityTracker() {
        // A recycled tracker must not be reused, so the field is nulled.
        velocityTracker?.apply {
            recycle()
            velocityTracker = null
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var hidingViewMeasureHeight = 0
        val changeView = getHidingView()
        if (changeView != null) {
            hidingViewMeasureHeight = changeView.measuredHeight
        }
        // Hiding view sits at the top; holding view starts right under it, so its top is the
        // hiding view's height.
        changeView?.layout(0, 0, changeView.measuredWidth, hidingViewMeasureHeight)
        val holdingView = getHoldingView()
        // The holding view's bottom edge is this layout's bottom plus the hiding view height,
        // giving the extra room that scrolling up by that height brings into view.
        holdingView?.layout(
            0,
            hidingViewMeasureHeight,
            holdingView.measuredWidth,
            bottom + hidingViewMeasureHeight
        )
        scrollTo(0, scrollY)
        LogUtils.d("t:$t,hidingViewMeasureHeight:$hidingViewMeasureHeight,holdingView.measuredHeight:${holdingView?.measuredHeight},bottom:$bottom,height:$height,scrollY:$scrollY")

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super sets this layout's own size; both children are then measured against the same
        // specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChild(getHidingView(), widthMeasureSpec, heightMeasureSpec)
        measureChild(getHoldingView(), widthMeasureSpec, heightMeasureSpec)
    }

    fun getHidingView(): View? {
        // Looked up once by id and kept; a miss is not stored, so the lookup is retried on later
        // calls.
        if (hidingView == null) {
            hidingView = findViewById(R.id.followtraders_hiding_view)
        }
        return hidingView
    }

    private fun getHoldingView(): View? {
        if (holdingView == null) {
            holdingView = findViewById(R.id.followtraders_holding_view)
        }
        return holdingView
    }

    fun getHoldingViewTop(): Int {
        // A top of 0 counts as unknown and is read again; once nonzero it is kept, so later
        // changes to the hiding view height are not picked up.
        if (holdingViewTop == 0) {
            val holdingView = getHoldingView()
            holdingViewTop = holdingView?.top ?: 0
        }
        return holdingViewTop
    }

    /**
     * The NestedScrollingChild methods below only log and delegate to childHelper.
     */
    override fun startNestedScroll(axes: Int): Boolean {
        LogUtils.d("startNestedScroll")
        return childHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        LogUtils.d("stopNestedScroll")
        childHelper.stopNestedScroll()
    }

    override fun hasNestedScrollingParent(): Boolean {
        LogUtils.d("hasNestedScrollingParent")
        return childHelper.hasNestedScrollingParent()
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        LogUtils.d("dispatchNestedScroll")
        return childHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed,
            dyUnconsumed, offsetInWindow
        )
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        LogUtils.d("dispatchNestedPreScroll")
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        LogUtils.d("setNestedScrollingEnabled")
        childHelper.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled(): Boolean {
        LogUtils.d("isNestedScrollingEnabled")
        return childHelper.isNestedScrollingEnabled
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        LogUtils.d("dispatchNestedPreFling")
        return childHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        LogUtils.d("dispatchNestedFling")
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    /**
     * Caches views by id. A miss stores null, which the next call reads as a miss and searches
     * again.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cachedView: View? = viewCache!![id]
        if (cachedView == null) {
            cachedView = findViewById(id)

            viewCache!![id] = cachedView
        }
        return cachedView
    }

    /**
     * Cleared entries are looked up afresh on next use.
     */
    fun clearCachedViews() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    companion object {
        private const val INVALID_POINTER = -1
    }
}
