/*
 * Draws a two-segment chevron whose middle point moves up and down, animating between a downward
 * arrow and a flat line. onSizeChanged fixes the arrow depth once and onDraw reads the current tip
 * height. startArrowAnimation tweens that height and invalidates the view on each frame.
 */
package com.solvator.basiclib.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 折叠的箭头布局
 */
class ArrowView : View {
    private val paint = Paint()
    private var currentHeight = Float.NaN
    private var arrowHeight = 0f
    private var valueAnimator: ValueAnimator? = null

    /**
     * A 10px round-capped stroke, so the two segments meet in a rounded point.
     */
    init {
        paint.color = Color.parseColor("#dcdcdc")
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = 10f
        paint.style = Paint.Style.STROKE
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Both segments run from the top padding corners to the horizontal centre of the padded area
     * at currentHeight. When currentHeight equals paddingTop, the two segments form one flat line.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // NaN means the tip height is unset, so the first draw shows the full arrow at
        // arrowHeight.
        if (currentHeight.isNaN()) {
            currentHeight = arrowHeight
        }
        canvas?.drawLine(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            paddingLeft + (width - paddingLeft - paddingRight).toFloat() / 2,
            currentHeight,
            paint
        )
        canvas?.drawLine(
            paddingLeft + (width - paddingLeft - paddingRight).toFloat() / 2,
            currentHeight,
            width - paddingRight.toFloat(),
            paddingTop.toFloat(),
            paint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Set only on the first non-zero height, and later size changes keep it. For example, h =
        // 60 with paddingBottom 10 puts the tip at y = 50.
        if (arrowHeight == 0f && h != 0) {
            arrowHeight = h - paddingBottom.toFloat()
        }
    }

    fun startArrowAnimation(isArrow: Boolean) {
        // While an animation is pending or running, a flatten request is ignored. An arrow request
        // instead cancels that animation and restarts from the current height.
        if (valueAnimator != null && !isArrow) return
        valueAnimator?.cancel()
        valueAnimator = if (isArrow) {
            // Before the first draw currentHeight is NaN, which toInt() turns into 0.
            ObjectAnimator.ofInt(
                currentHeight.toInt(),
                arrowHeight.toInt()
            )
        } else if (!isArrow) {
            ObjectAnimator.ofInt(
                currentHeight.toInt(), paddingTop.toInt()
            )
        } else null
        valueAnimator?.addUpdateListener { animation ->
            currentHeight = (animation.animatedValue as Int).toFloat()
            invalidate()
        }
        valueAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {

            }

            // Clearing the field lets the next flatten request through.
            override fun onAnimationEnd(animation: Animator?) {
                valueAnimator = null
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }

        })
        valueAnimator?.duration = 100L
        valueAnimator?.start()
    }
}
