/*
 * ImageSpan that draws its drawable vertically centred on the text line, shifted right by an
 * offset set through setOffset; draw positions the image and getSize reports a width that includes
 * both offsets.
 */
package com.solvator.componentsocial.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenterAlignImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    private var offsetX: Int = 0
    private var offsetY: Int = 0

    fun setOffset(offsetX: Int, offsetY: Int) {
        this.offsetX = offsetX
        this.offsetY = offsetY
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = drawable
        val fm = paint.fontMetricsInt
        // Centres the drawable on the midpoint of the font's ascent and descent lines around
        // baseline y. E.g. y = 100, ascent = -30, descent = 8, drawable bottom 20: (108 + 70) / 2
        // - 10 = 79, so the image spans 79 to 99.
        val transY = (fm.descent + y + (fm.ascent + y)) / 2 - drawable.bounds.bottom / 2
        // save and restore keep this translation from affecting later drawing on the shared
        // canvas.
        canvas.save()
        canvas.translate(x + offsetX, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Adds offsetX and offsetY to the width ImageSpan computes, so the text after the span is
        // pushed right by both.
        return offsetX + super.getSize(paint, text, start, end, fm) + offsetY
    }
}
