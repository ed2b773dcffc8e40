/*
 * Draws a chevron as two rounded strokes running from the top corners of the padded area to a
 * shared tip at the horizontal centre, and animates the height of that tip. onSizeChanged fixes
 * the lower tip position once, and onDraw starts the tip there. animateArrow moves currentY
 * between that position and the top padding over 100 ms, redrawing on every frame.
 */
package com.solvator.componenttrade.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componenttrade.R

class ArrowView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attributeSet, defStyleAttr) {

    private val paint = Paint().apply {
        color = ResUtils.getColor(R.color.color_dcdcdc)
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 10f
        style = Paint.Style.STROKE
    }

    /**
     * Set once from the first non-zero height, so later resizes keep that first value.
     */
    private var endY = 0f

    private var currentY = Float.NaN

    private var animator: ValueAnimator? = null

    fun animateArrow(up: Boolean) {
        // A request to move toward the top is dropped while an animation is still running. A
        // request toward endY cancels the running animation and starts from the current tip.
        if (animator != null && !up) {
            return
        }
        animator?.cancel()
        animator = if (up) {
            ObjectAnimator.ofInt(currentY.toInt(), endY.toInt())
        } else if (!up) {
            // With the tip at paddingTop, both strokes lie on the top edge and draw a flat line.
            ObjectAnimator.ofInt(currentY.toInt(), paddingTop)
        } else {
            null
        }

        animator?.addUpdateListener {
            // ofInt steps in whole pixels, so after animating, currentY holds an integer value.
            currentY = (it.animatedValue as Int).toFloat()
            invalidate()
        }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) = Unit

            override fun onAnimationEnd(animation: Animator?) {
                // Clearing the reference lets the next request toward the top run.
                animator = null
            }

            override fun onAnimationCancel(animation: Animator?) = Unit

            override fun onAnimationRepeat(animation: Animator?) = Unit
        })


        animator?.duration = 100
        animator?.start()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Before any animation currentY is NaN, so the first draw puts the tip at endY.
        if (currentY.isNaN()) {
            currentY = endY
        }

        canvas?.drawLine(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            paddingLeft.toFloat() + (width.toFloat() - paddingLeft - paddingRight) / 2,
            currentY,
            paint
        )
        canvas?.drawLine(
            paddingLeft.toFloat() + (width.toFloat() - paddingLeft - paddingRight) / 2,
            currentY,
            width.toFloat() - paddingRight,
            paddingTop.toFloat(),
            paint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        if (endY == 0f && h != 0) {
            endY = h.toFloat() - paddingBottom
        }
    }
}
