/*
 * Draws nothing until setData has supplied info with at least three labels. onDraw works out one
 * radius from the view's smaller side minus room for axis text. It then paints, in this order,
 * five web rings, the spokes with the value polygon, the axis texts and the score badge, so each
 * later layer lies over the earlier ones. Paints are made once and re-tuned for each element.
 * textPaint is shared by the axis texts and the badge texts, so every use sets its size and colour
 * first.
 */
package com.solvator.componentfollowtraders.widget.radarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Radar chart of a rating: one axis per label (first axis pointing up, clockwise), a web of five
 * rings, the filled value polygon, the axis texts outside the web and the score badge in the
 * centre.
 */
class RadarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Stays null until setData is called, and onDraw returns early while it is null.
     */
    private var info: RadarItemInfo? = null
    private val webPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.LTGRAY
        strokeWidth = 1f
    }
    private val areaPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Keeps the given reference and redraws. Later edits to the same object appear only after
     * another invalidate.
     */
    fun setData(info: RadarItemInfo?) {
        this.info = info
        invalidate()
    }

    /** Laid out wrap_content, the radar is 200dp square, no wider than its box; a size the layout gives wins. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 200 dp in pixels, for example 550 at density 2.75. resolveSize keeps this under AT_MOST
        // only if it fits and otherwise caps it to the spec. It uses the spec size under EXACTLY.
        val size = (200 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val data = info ?: return
        val labels = data.labels
        // A polygon needs three corners. With fewer labels nothing is drawn, the badge included.
        if (labels.size < 3) return
        val cx = width / 2f
        val cy = height / 2f
        // Room is left around the web for two lines of axis text.
        val textRoom = labels.maxOf { it.titleSize + it.valueSize } * 1.5f
        // Example: a 600 px square view whose largest title plus value is 30 + 24 px leaves 300 −
        // 54 × 1.5 = 219 px for the web.
        val radius = min(width, height) / 2f - textRoom
        // Text sizes that use up the whole half-side leave no room for a web, so drawing stops
        // here.
        if (radius <= 0f) return
        val step = (2 * Math.PI / labels.size)
        fun point(i: Int, r: Float): Pair<Float, Float> {
            // Starts at −π/2, which points straight up because screen y grows downward, and steps
            // clockwise. With five labels the step is 72°, so axis 1 sits at −18°.
            val angle = -Math.PI / 2 + step * i
            return Pair(cx + (r * cos(angle)).toFloat(), cy + (r * sin(angle)).toFloat())
        }
        // Rings sit at 1/5 to 5/5 of the radius. Each one is a polygon through every axis, not a
        // circle.
        for (ring in 1..5) {
            val path = Path()
            for (i in labels.indices) {
                val (x, y) = point(i, radius * ring / 5f)
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            path.close()
            canvas.drawPath(path, webPaint)
        }
        val area = Path()
        labels.forEachIndexed { i, label ->
            val (ex, ey) = point(i, radius)
            canvas.drawLine(cx, cy, ex, ey, webPaint)
            // Values are clamped to 0..1, so 1.3 plots on the outer ring and −0.2 at the centre.
            val value = label.value.coerceIn(0.0, 1.0).toFloat()
            val (x, y) = point(i, radius * value)
            if (i == 0) area.moveTo(x, y) else area.lineTo(x, y)
        }
        area.close()
        // A zero colour, the RadarItemInfo default, falls back to light grey. Alpha is set
        // afterwards because setting the colour also replaces alpha.
        areaPaint.color = if (data.fillColor != 0) data.fillColor else Color.LTGRAY
        areaPaint.alpha = 160
        canvas.drawPath(area, areaPaint)
        labels.forEachIndexed { i, label ->
            val (x, y) = point(i, radius + textRoom / 2f)
            textPaint.textSize = label.titleSize
            textPaint.color = label.titleColor
            canvas.drawText(label.title, x, y, textPaint)
            textPaint.textSize = label.valueSize
            textPaint.color = label.valueColor
            canvas.drawText(label.valueText, x, y + label.valueSize * 1.2f, textPaint)
        }
        // Empty score text hides the whole badge, level text too.
        if (data.scoreText.isNotEmpty()) {
            // The badge radius is a third of the web radius. The score text is 0.7 of it and the
            // level text 0.35.
            val badge = radius / 3f
            badgePaint.style = Paint.Style.FILL
            // Builds a new vertical gradient spanning the badge on each draw. It is cleared after
            // the fill so the stroke pass uses the plain stroke colour.
            badgePaint.shader = LinearGradient(cx, cy - badge, cx, cy + badge,
                data.scoreStartColor, data.scoreEndColor, Shader.TileMode.CLAMP)
            canvas.drawCircle(cx, cy, badge, badgePaint)
            badgePaint.shader = null
            badgePaint.style = Paint.Style.STROKE
            badgePaint.color = data.scoreStrokeColor
            canvas.drawCircle(cx, cy, badge, badgePaint)
            textPaint.color = data.scoreTextColor
            textPaint.textSize = badge * 0.7f
            canvas.drawText(data.scoreText, cx, cy, textPaint)
            textPaint.textSize = badge * 0.35f
            canvas.drawText(data.levelText, cx, cy + badge * 0.5f, textPaint)
        }
    }
}
