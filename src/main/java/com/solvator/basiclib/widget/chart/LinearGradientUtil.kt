/*
 * Blends two colors channel by channel: getColor moves each of red, green and blue from the start
 * color toward the end color by radio, rounds the result and returns it fully opaque. The setters
 * change either end color for later calls.
 */
package com.solvator.basiclib.widget.chart

import android.graphics.Color

/**
 * set color gradient util
 */
class LinearGradientUtil(private var mStartColor: Int, private var mEndColor: Int) {

    fun setStartColor(startColor: Int) {
        this.mStartColor = startColor
    }

    fun setEndColor(endColor: Int) {
        this.mEndColor = endColor
    }

    /**
     * Example: start red 0, end red 200 and radio 0.25 give 0 + (200 * 0.25 + 0.5) = 50.5, which
     * toInt cuts to 50. The alpha of both input colors is ignored.
     */
    fun getColor(radio: Float): Int {
        val red = Color.red(mStartColor)
        val blue = Color.blue(mStartColor)
        val green = Color.green(mStartColor)

        val redCurrent: Int = (red + ((Color.red(mEndColor) - red) * radio + 0.5)).toInt()
        val greenCurrent: Int = (green + ((Color.green(mEndColor) - green) * radio + 0.5)).toInt()
        val blueCurrent: Int = (blue + ((Color.blue(mEndColor) - blue) * radio + 0.5)).toInt()

        return Color.argb(255, redCurrent, greenCurrent, blueCurrent)
    }
}
