/*
 * Draws a highlight marker that shows the inherited text view when markerType is 0 and only an
 * indicator image for any other value, and keeps the marker inside the chart.
 */
package com.solvator.basiclib.widget.chart

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.github.mikephil.charting.utils.MPPointF

@SuppressLint("ViewConstructor")
class CommissionMarkerView constructor(context: Context, private val markerType: Int = 0) : SingleMarkerView(context, R.layout.widget_commission_markview) {

    override fun getOffset(): MPPointF {
        return MPPointF((-(width / 2f)), (-height / 2).toFloat())
    }

    private var mIvIndicator: ImageView

    init {
        mIvIndicator = findViewById(R.id.iv_indicator) as ImageView
        mTvContent.setTextColor(ResUtils.getColor(R.color.white))
        mTvContent.background = ResUtils.getDrawable2(R.drawable.commission_marker_bg)
        if(markerType != 0) {
            mTvContent.visibility = View.INVISIBLE
        } else {
            mIvIndicator.visibility = View.INVISIBLE
        }
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val offset = offset
        val width = width
        val chartView = chartView
        // If posY + height passes the chart's height, the marker moves fully above the point.
        if (posY + height > chartView.height) {
            offset.y = -height.toFloat()
        }
        // Indicator-only markers skip horizontal clamping.
        if(markerType != 0) {
            return offset
        }
        if (posX < width / 2f) {
            // This adds up to about -posX + left margin, so the left edge lands at the left
            // margin.
            offset.x = offset.x + width / 2 -  (posX) + getMarginLeft()
        } else {

            if(posX > chartView.width - width / 2 ) {
                // The right edge ends at chart width - right margin + 3 px. For chart 1000, width
                // 200, posX 950 and margin 30, the offset is -177, spanning 773 to 973.
                offset.x = offset.x - (posX - (chartView.width - width / 2f)) - getMarginRight() + 3
            }
        }
        return offset
    }
}
