/*
 * Draws a rounded stroke that is a chevron while expanded and a flat line while collapsed, and
 * animates between the two through currentY. setExpanded stores the state and runs a short
 * ValueAnimator whose updates set currentY and invalidate. onDraw reads expanded and currentY to
 * pick and place the shape. fullHeight is captured once from the first non-zero size and serves as
 * the resting target of the animation.
 */
package com.solvator.componenttrade.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class DownArrowView : View {

    private val linePaint = Paint()
    /**
     * Read by onDraw on every frame, so the drawn shape switches at once while currentY is still
     * animating.
     */
    private var expanded = true

    private var fullHeight = 0f
    private var currentY = 0f
    private var animator: ValueAnimator? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        linePaint.color = Color.parseColor("#dcdcdc")
        linePaint.strokeCap = Paint.Cap.ROUND
        linePaint.strokeWidth = 10f
        linePaint.style = Paint.Style.STROKE
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        // While an animation is still running, a collapse only updates the flag and leaves that
        // animation to finish; an expand cancels it and starts again.
        if (animator != null && !expanded) return
        animator?.cancel()

        // With height 60 and paddingBottom 10, expanding animates currentY to 60, which puts the
        // chevron ends at 50; collapsing animates to 50, where the flat line sits.
        animator = when {
            expanded -> {
                ObjectAnimator.ofInt(
                    *listOf(currentY.toInt(), fullHeight.toInt()).toIntArray()
                )
            }
            !expanded -> {
                ObjectAnimator.ofInt(
                    *listOf(currentY.toInt(), fullHeight.toInt() - paddingBottom).toIntArray()
                )
            }
            else -> null
        }
        animator?.addUpdateListener {
            currentY = it.animatedValue as Int * 1f
            invalidate()
        }

        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator?) {

            }

            override fun onAnimationRepeat(animator: Animator?) {

            }

            override fun onAnimationEnd(animator: Animator?) {
                // Clearing the field lets the next collapse request start its own animation.
                this@DownArrowView.animator = null
            }

            override fun onAnimationCancel(animator: Animator?) {

            }
        })

        animator?.duration = 100L
        animator?.start()

    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Zero means no animated value has been set yet, so the shape is drawn at the resting
        // height.
        if (currentY == 0f) currentY = fullHeight

        if (expanded) {
            canvas?.drawLine(
                paddingLeft * 1f,
                currentY - paddingBottom,
                (paddingLeft + (width - paddingLeft - paddingRight) / 2) * 1f,
                (paddingTop) * 1f,
                linePaint
            )

            canvas?.drawLine(
                (paddingLeft + (width - paddingLeft - paddingRight) / 2) * 1f,
                (paddingTop) * 1f,
                (width - paddingRight) * 1f,
                currentY - paddingBottom,
                linePaint
            )
        } else {
            canvas?.drawLine(
                paddingLeft * 1f,
                currentY,
                (width - paddingRight) * 1f,
                currentY,
                linePaint
            )
        }

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only the first non-zero height is kept, so later resizes do not move the target.
        if (fullHeight == 0f && h != 0) fullHeight = h * 1f
    }


}
