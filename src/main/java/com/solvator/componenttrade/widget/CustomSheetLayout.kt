/*
 * Hosts a single child in an inner container that slides vertically over a dimmed background,
 * moved by touch drags and by nested scrolls from an attach view inside it. Children added from
 * outside are redirected into that container, and onSizeChanged sets the travel distance and
 * starts the container at -sheetHeight. Drags go through applyScrollDelta, which damps each delta
 * and calls moveSheetTo, and on finger-up settle either animates the container to -sheetHeight
 * (firing onBottomSheetClose) or back to the resting offset 0. While an animator runs, the
 * animating flag makes both touch paths ignore input.
 */
package com.solvator.componenttrade.widget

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
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componenttrade.R

class CustomSheetLayout : FrameLayout, NestedScrollingParent {

    /**
     * Tag on the inner container; addView looks it up by this tag to redirect children.
     */
    private val frameTag = "FRAME_LAYOUT"
    private var sheetHeight: Float = 0f
    /**
     * Resting offset of the container; onSizeChanged resets it to 0, and applyScrollDelta never
     * moves the sheet below it.
     */
    private var restingTranslationY: Float = 0f
    private var resolvedAttachView: View? = null
    private var attachView: View? = null
    private val attachViewBounds = Rect()
    /**
     * Set on ACTION_DOWN in dispatchTouchEvent and read by onTouchEvent on later moves, so it
     * describes where the current gesture started.
     */
    private var touchInAttachView: Boolean = false
    private lateinit var sheetContainer: FrameLayout
    private val backgroundView: View
    private var sheetTouched: Boolean = false
    private var dragging: Boolean = false
    private var touchX: Float = 0f
    private var touchY: Float = 0f
    private var animating: Boolean = false
    private var sheetAnimator: ValueAnimator? = null
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Cleared by onNestedPreScroll and settle; when set, settle always animates to -sheetHeight
     * regardless of distance.
     */
    private var dismissPending = false

    var onSheetCallback: OnSheetCallback? = null
    var backgroundViewColor = Color.parseColor("#242424")
        set(value) {
            field = value
            backgroundView.setBackgroundColor(value)
        }

    private val scrollingParentHelper: NestedScrollingParentHelper

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        backgroundView = View(context)
        backgroundView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        backgroundView.setBackgroundColor(backgroundViewColor)
        backgroundView.alpha = 0.0f
        // Added before the container so it is drawn beneath it; super.addView skips the redirect
        // in addView.
        super.addView(backgroundView)

        sheetContainer = FrameLayout(context)
        sheetContainer.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        sheetContainer.tag = frameTag
        super.addView(sheetContainer)

        scrollingParentHelper = NestedScrollingParentHelper(this)
    }

    /**
     * Caches the first non-null attachView, so once it has been resolved, later setAttachView
     * calls are not seen here.
     */
    private val bottomSheetAttachView: View?
        get() {
            return resolvedAttachView ?: run {
                resolvedAttachView = attachView
                attachView
            }
        }

    /**
     * Animates the container from startValue to -sheetHeight and fades the background to
     * transparent; onBottomSheetClose is reported only if the animation ends without being
     * cancelled.
     */
    private fun animateOpen(startValue: Float) {
        // Cancelling a running animator fires its end callback, which nulls sheetAnimator before
        // the new one is assigned.
        sheetAnimator?.cancel()
        sheetAnimator = ValueAnimator.ofFloat(startValue, -sheetHeight)
        sheetAnimator?.duration = 300
        sheetAnimator?.interpolator = AccelerateInterpolator()
        sheetAnimator?.addUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Float
            sheetContainer.translationY = value
        }
        // A fresh listener per animation, so its cancelled flag only covers this run.
        sheetAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                animating = true
            }

            private var cancelled = false

            override fun onAnimationEnd(animation: Animator) {
                animating = false
                sheetAnimator = null
                if (!cancelled) {
                    onSheetCallback?.onBottomSheetClose()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
                animating = false
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        sheetAnimator?.start()

        backgroundView.animate()
            .alpha(0.0f)
            .setDuration(300)
            .start()
    }

    /**
     * Animates the container back to the resting offset and fades the background to half opacity;
     * no callback is fired when it ends.
     */
    private fun animateClosed(startValue: Float) {
        sheetAnimator?.cancel()
        sheetAnimator = ValueAnimator.ofFloat(startValue, restingTranslationY)
        sheetAnimator?.duration = 300
        sheetAnimator?.interpolator = AccelerateInterpolator()
        sheetAnimator?.addUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Float
            sheetContainer.translationY = value
        }
        sheetAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                animating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                animating = false
                sheetAnimator = null
            }

            override fun onAnimationCancel(animation: Animator) {
                animating = false
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        sheetAnimator?.start()

        backgroundView.animate()
            .alpha(0.5f)
            .setDuration(300)
            .start()
    }

    /**
     * Reports the offset from rest before moving, e.g. value -120 with rest 0 reports -120.
     */
    private fun moveSheetTo(value: Float) {
        onSheetCallback?.onBottomSheetCallback((value - restingTranslationY).toInt())
        sheetContainer.translationY = value
    }

    private fun settle() {
        if (dismissPending) {
            dismissPending = false
            animateOpen(sheetContainer.translationY)
        } else {
            // Fraction of travel from rest: with sheetHeight 1000, -250 gives 0.25 and animates to
            // -sheetHeight, while -150 gives 0.15 and snaps back to rest.
            if (Math.abs(sheetContainer.translationY - restingTranslationY) / (sheetHeight - restingTranslationY) > 0.2f) {
                animateOpen(sheetContainer.translationY)
            } else {
                animateClosed(sheetContainer.translationY)
                onSheetCallback?.onBottomSheetCallback(0)
            }
        }
    }

    /**
     * Once the tagged container exists, every child goes into it and the index is dropped;
     * onSizeChanged then requires exactly one child there.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        val frameLayout = findViewWithTag<ViewGroup>(frameTag)
        if (frameLayout != null) {
            frameLayout.addView(child, params)
        } else {
            super.addView(child, index, params)
        }
    }

    /**
     * Runs the normal dispatch first, then tracks the gesture here, so onTouchEvent has already
     * seen each event when these branches run.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Returning false during an animation drops the whole event stream, including the down of
        // a new gesture.
        if (animating) {
            return false
        }
        val dispatched = super.dispatchTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                val bottomSheetAttachView: View? = bottomSheetAttachView
                if (bottomSheetAttachView != null) {
                    // Top of the attach view relative to the sheet container
                    var top = 0
                    var view: View = bottomSheetAttachView
                    // Walks up the parents until one is the container, so the attach view must be
                    // a descendant of the container or the cast fails.
                    while (view.parent !== sheetContainer) {
                        top += view.top
                        view = view.parent as View
                    }
                    val bottom = top + bottomSheetAttachView.bottom
                    attachViewBounds[bottomSheetAttachView.left, top, bottomSheetAttachView.right] =
                        bottom
                    // Decides for the rest of the gesture whether moves go through the attach
                    // view's scroll checks or move the sheet directly.
                    touchInAttachView = attachViewBounds.contains(ev.x.toInt(), ev.y.toInt())
                }
            }

            MotionEvent.ACTION_UP -> {
                touchX = ev.x
                touchY = ev.y
                val x = sheetContainer.x
                val y = sheetContainer.y
                val width = sheetContainer.width.toFloat()
                // The hit area is the container's current bounds minus a strip of height y83 at
                // its bottom.
                val height =
                    sheetContainer.height.toFloat() - ResUtils.getDimension(R.dimen.y83)
                // A release outside the hit area after an outside press sends the sheet to
                // -sheetHeight; a release inside settles by distance.
                if (touchX < x || touchY < y || touchX > x + width || touchY > y + height) {
                    if (dragging) {
                        dragging = false
                        animateOpen(restingTranslationY)
                    }
                } else {
                    sheetTouched = true
                    settle()
                }
            }
        }
        // Only a non-up event that no child handled and that began inside the attach view returns
        // false.
        if (ev.action == MotionEvent.ACTION_UP || dispatched || !touchInAttachView) {
            return true
        }
        return false
    }

    override fun getNestedScrollAxes(): Int {
        return scrollingParentHelper.nestedScrollAxes
    }

    /**
     * Starts from the resting offset and animates to -sheetHeight.
     */
    fun expand() {
        animateOpen(restingTranslationY)
    }

    /**
     * Starts from -sheetHeight and animates to the resting offset.
     */
    fun collapse() {
        animateClosed(-sheetHeight)
    }

    fun setAttachView(attachView: View) {
        this.attachView = attachView
    }

    /**
     * Both fling hooks return true, so no fling reaches the nested child.
     */
    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return true
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return true
    }

    /**
     * consumed[1] receives either the whole dy or 0, as decided by applyScrollDelta.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        if (dy > 5) {
            dismissPending = false
        }
        consumed[1] = applyScrollDelta(dy, false)
    }

    /**
     * A positive deltaY moves the sheet up. In testOnly mode it always moves the sheet; otherwise
     * it moves only when the attach view cannot scroll further down, and returns the delta it
     * consumed.
     */
    private fun applyScrollDelta(deltaY: Int, testOnly: Boolean = false): Int {
        if (deltaY == 0) {
            return deltaY
        }
        val translationY = sheetContainer.translationY
        // Fraction of sheetHeight the sheet would be at after this delta. Example: translation 0,
        // delta 100, sheetHeight 1000 gives 0.1, factor (0.1-0.35)^2+0.3 = 0.3625, n = 36, so the
        // sheet moves to -36. Past 0.35 the factor drops to about 0.01.
        val abs = Math.abs((translationY - deltaY) / sheetHeight).toDouble()
        // Damp the drag depending on how far the sheet has already moved
        val n = if (abs >= 0.0 && abs <= 0.35) {
            ((Math.pow(abs - 0.35, 2.0) + 0.3) * deltaY).toInt()
        } else if (!(abs >= 0.35)) {
            deltaY
        } else {
            ((Math.pow(abs - 1.0, 2.0) * 0.01 + 0.01) * deltaY).toInt()
        }
        // Clamped so the sheet never moves below its resting offset.
        var targetY = -n + translationY
        if (targetY >= restingTranslationY) {
            targetY = restingTranslationY
        }
        if (testOnly) {
            moveSheetTo(targetY)
            return deltaY
        }
        // At rest with the attach view at its bottom, small deltas of 10 or less are not consumed
        // and do not move the sheet.
        if (translationY == restingTranslationY) {
            if (!bottomSheetAttachView!!.canScrollVertically(1)) {
                if (deltaY > 10) {
                    moveSheetTo(targetY)
                    return deltaY
                }
                return 0
            }
        }
        // Once off rest, every delta moves the sheet while the attach view cannot scroll down; the
        // non-test path needs setAttachView to have been called, or the !! throws.
        if (translationY != restingTranslationY) {
            if (!bottomSheetAttachView!!.canScrollVertically(1)) {
                moveSheetTo(targetY)
                return deltaY
            }
        }
        if (translationY == restingTranslationY) {
            bottomSheetAttachView!!.canScrollVertically(-1)
        }
        return 0
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {

    }

    /**
     * Each non-zero resize resets the sheet to -sheetHeight, so the travel distance always equals
     * this view's height.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (h > 0) {
            sheetHeight = h.toFloat()
            if (sheetContainer.childCount != 1) {
                throw RuntimeException("only can add one child view!!")
            }
            restingTranslationY = 0f
            sheetContainer.translationY = -sheetHeight
        }
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        // Accepts only vertical nested scrolls (axis flag 2), and only while the sheet is at or
        // below rest.
        return sheetContainer.translationY >= restingTranslationY && nestedScrollAxes and 2 != 0
    }

    override fun onStopNestedScroll(child: View) {
        scrollingParentHelper.onStopNestedScroll(child)
    }

    /**
     * Returns true on down so the moves and the up reach this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (animating) {
            return true
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchX = event.x
                touchY = event.y
                val x = sheetContainer.x
                val y = sheetContainer.y
                val width = sheetContainer.width.toFloat()
                val height =
                    sheetContainer.height.toFloat() - ResUtils.getDimension(R.dimen.y83)
                if (touchX < x || touchY < y || touchX > x + width || touchY > y + height) {
                    // A press outside the hit area marks the gesture as dragging, which disables
                    // sheet movement on moves.
                    dragging = true
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> if (!dragging) {
                // Doubles the finger motion and flips its sign: a 30px upward move gives deltaY
                // 60.
                val deltaY = -(event.y - touchY) * 2
                // Gestures that began outside the attach view move the sheet directly through the
                // testOnly path.
                if (applyScrollDelta(deltaY.toInt(), !(dragging || touchInAttachView)) != 0) {
                    // touchY only advances when the delta was consumed, so unconsumed motion
                    // builds up until a later move passes the checks.
                    touchY = event.y
                }
            }

            MotionEvent.ACTION_UP -> {
                touchX = event.x
                touchY = event.y
                val x = sheetContainer.x
                val y = sheetContainer.y
                val width = sheetContainer.width.toFloat()
                val height =
                    sheetContainer.height.toFloat() - ResUtils.getDimension(R.dimen.y83)
                if (touchX < x || touchY < y || touchX > x + width || touchY > y + height) {
                    if (dragging) {
                        // Only an outside press and an outside release together send the sheet to
                        // -sheetHeight here.
                        animateOpen(restingTranslationY)
                    }
                    dragging = false
                } else {
                    dragging = false
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Replaces the container's layout params, which relayouts it; the new height takes effect for
     * the travel distance only through the next onSizeChanged on this view.
     */
    fun setSheetHeight(layoutHeight: Int) {
        sheetContainer.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, layoutHeight
        )
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    fun findViewCached(id: Int): View? {
        var cache = viewCache
        if (cache == null) {
            cache = HashMap()
            viewCache = cache
        }
        // A cached null counts as a miss, so ids that were not found are searched again on each
        // call.
        var value = cache[id]
        if (value == null) {
            value = findViewById(id)
            cache[id] = value
        }
        return value
    }

    /**
     * onBottomSheetCallback receives the drag offset from rest, or 0 when settle snaps back;
     * onBottomSheetClose fires after an uncancelled move to -sheetHeight.
     */
    interface OnSheetCallback {
        fun onBottomSheetClose()

        fun onBottomSheetCallback(currentYOffset: Int)
    }
}
