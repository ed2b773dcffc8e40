/*
 * Floating popup container that sits on top of an activity's content, above a target view and
 * centred on it. addContentView must be called first: it wraps the content, attaches to
 * android.R.id.content and stays INVISIBLE so it can be measured. bindView then reads the target's
 * screen position and width, waiting for layout if needed. preShowView measures this container
 * once, and showView positions it and makes it VISIBLE. hidView sets GONE and notifies
 * dismissListener.
 */
package com.solvator.basiclib.widget.floatview

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.solvator.basiclib.R

/**
 *description：悬浮view容器
 */

class FloatContainerView : LinearLayout {
    /**
     * Container size cached after the first layout. Both values at zero mean it has not been
     * measured yet.
     */
    private var containerHeight = 0
    private var containerWidth = 0

    private var containerView: FrameLayout? = null

    var dismissListener: OnDismissListener? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_float_view_container, this)
        containerView = rootView.findViewById(R.id.ll_container)
    }

    /**
     * Waits for a layout pass only while both sizes are zero. Later calls reuse the cached size
     * and show at once.
     */
    private fun preShowView(aimWidth: Int, position: IntArray) {
        if (0 == containerHeight && 0 == containerWidth) {
            val viewTreeObserver = viewTreeObserver
            viewTreeObserver?.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        @TargetApi(Build.VERSION_CODES.KITKAT)
                        override fun onGlobalLayout() {
                            // The listener removes itself first, so each request shows the view
                            // only once.
                            this@FloatContainerView.viewTreeObserver?.removeGlobalOnLayoutListener(this)
                            containerHeight = measuredHeight
                            containerWidth = measuredWidth

                            showView(position, aimWidth)
                        }
                    }
            )
        } else {
            showView(position, aimWidth)
        }
    }

    /**
     * Centres the container over the aim view and puts its bottom edge at the aim view's top. For
     * example, left 100, aim width 200, container width 80, top 400 and height 50 give x 160 and y
     * 350.
     */
    private fun showView(position: IntArray, aimViewWidth: Int) {
        val left = position[0]
        val top = position[1]

        val x = (left + aimViewWidth / 2 - containerWidth / 2)
        val y = top - containerHeight

        this.x = x.toFloat()
        this.y = y.toFloat()
        visibility = VISIBLE
    }

    fun addContentView(contentView: View, context: Activity) {
        containerView?.addView(contentView)

        // INVISIBLE lets it be laid out and measured unseen. The delayed call sets GONE 2000 ms
        // later, only if it is still INVISIBLE then.
        visibility = INVISIBLE
        postDelayed({ if (visibility == INVISIBLE) visibility = GONE }, 2000)

        val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Added to the activity's content frame at wrap_content size. The x and y set in showView
        // are offsets inside this frame.
        context.findViewById<FrameLayout>(android.R.id.content).addView(
                this,
                layoutParams
        )
    }

    /**
     * 将指定view作为target，弹popup
     */
    fun bindView(aimView: View) {
        // getLocationOnScreen fills index 0 with x and index 1 with y. The layout callback refills
        // this same array.
        val position = intArrayOf(-1, -1)
        aimView.getLocationOnScreen(position)
        val width = aimView.width
        // Zero width means the aim view is not laid out yet. Its screen position is read again
        // after this wait.
        if (width <= 0) {
            val viewTreeObserver = aimView.viewTreeObserver
            viewTreeObserver?.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        @TargetApi(Build.VERSION_CODES.KITKAT)
                        override fun onGlobalLayout() {
                            aimView.viewTreeObserver.removeGlobalOnLayoutListener(this)
                            val newWidth = aimView.measuredWidth
                            aimView.getLocationOnScreen(position)
                            preShowView(newWidth, position)
                        }
                    }
            )
        } else {
            preShowView(width, position)
        }
    }

    /**
     * Only a container that is currently visible gets hidden, so repeated calls notify the
     * listener just once.
     */
    fun hidView() {
        if (isShow()) {
            visibility = GONE
            dismissListener?.onDismissListener()
        }
    }

    /**
     * Both INVISIBLE, while waiting for layout, and GONE count as not shown.
     */
    fun isShow(): Boolean = visibility == VISIBLE

    interface OnDismissListener {
        fun onDismissListener()
    }
}
