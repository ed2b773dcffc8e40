/*
 * Marker for the trade volume chart that sits beside the highlighted point and is vertically
 * centred on the chart. In the left half it is pushed back if it would pass the right content
 * edge; in the right half it flips to the left of the point.
 */
package com.solvator.basiclib.widget.chart

import android.annotation.SuppressLint
import android.content.Context
import com.solvator.basiclib.R
import com.github.mikephil.charting.utils.MPPointF

@SuppressLint("ViewConstructor")
class UserShowVerticalMarkerView(
    context: Context,
    private var markerType: Int = 0
) : SingleMarkerView(context, R.layout.widget_user_show_markview) {
    /**
     * 处理标识偏移位置
     */
    override fun getOffset(): MPPointF {
        return MPPointF(6f, (-height / 2).toFloat())
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val offset = offset
        val width = width

        val chart = getChartView()
        val left = chart.contentRect.left
        val right = chart.contentRect.right


        // Moves the marker so it is centred on the chart's mid-height, whatever posY is.
        offset.y = offset.y + (getChartView().height / 2 - posY)

        if (posX < (right - left) / 2) {
            if (posX + width > chart.contentRect.right) {
                offset.x = -(posX + width - chart.contentRect.right)
            }
        } else {
            offset.x = (-width).toFloat() - 6

            if (offset.x + posX < 0) {
                offset.x = -posX
            }
        }

        return offset
    }
}
