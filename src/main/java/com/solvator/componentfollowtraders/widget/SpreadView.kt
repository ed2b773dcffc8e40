package com.solvator.componentfollowtraders.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.LinearInterpolator
import com.solvator.basiclib.widget.textview.LittleNumberView

/**
 * The score badge: the counting number on a filled circle, with a ring that keeps spreading out
 * from it while [startSpread] runs.
 */
class SpreadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LittleNumberView(context, attrs) {

    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val spreadPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var spreadFraction = 0f
    private var spreadAnimator: ValueAnimator? = null

    init {
        gravity = Gravity.CENTER
    }

    /** The circle is filled with [shader] (the rating's picture); null leaves it plain. */
    fun setCenterColor(shader: Shader?) {
        centerPaint.shader = shader
        invalidate()
    }

    fun setSpreadColor(color: Int) {
        spreadPaint.color = color
        invalidate()
    }

    fun startSpread() {
        if (spreadAnimator?.isRunning == true) return
        spreadAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                spreadFraction = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stopSpread() {
        spreadAnimator?.cancel()
        spreadAnimator = null
        spreadFraction = 0f
        invalidate()
    }

    override fun onDetachedFromWindow() {
        stopSpread()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val maxRadius = minOf(cx, cy)
        val centerRadius = maxRadius * 0.7f
        if (spreadFraction > 0f) {
            // The ring grows from the circle's edge to the view's edge while fading out.
            spreadPaint.alpha = ((1f - spreadFraction) * 255).toInt()
            canvas.drawCircle(cx, cy, centerRadius + (maxRadius - centerRadius) * spreadFraction, spreadPaint)
        }
        canvas.drawCircle(cx, cy, centerRadius, centerPaint)
        super.onDraw(canvas)
    }
}
