/*
 * A WebView that decides on each touch whether its grandparent view may intercept the gesture,
 * letting the grandparent take over a single-finger drag only after horizontal scrolling has
 * reached the page edge.
 */
package com.solvator.componenttrade.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

import androidx.core.view.MotionEventCompat

class ExtendedWebView : WebView {

    private var overScrolledHorizontally: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // clampedX is true when a horizontal scroll has hit the content edge; onTouchEvent reads
        // it on every move.
        overScrolledHorizontally = clampedX
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Assumes the view has a grandparent; a multi-finger touch always keeps the grandparent
        // from intercepting.
        if (MotionEventCompat.getPointerCount(event) == 1) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Each new gesture starts unclamped, so the grandparent stays blocked until an
                    // edge is hit.
                    overScrolledHorizontally = false
                    parent.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> parent.parent.requestDisallowInterceptTouchEvent(
                    !overScrolledHorizontally
                )
                else -> parent.parent.requestDisallowInterceptTouchEvent(false)
            }
        } else {
            parent.parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }
}
