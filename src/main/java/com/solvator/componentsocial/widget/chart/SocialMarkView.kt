/*
 * Builds a chart marker whose two text fields are filled by an OnSetTextListener, and keeps the
 * marker inside the chart's horizontal bounds. refreshContent sets both texts and measures the
 * right one before MarkerView updates the content. getOffsetForDrawingAtPoint starts from the
 * centred-above offset, drops the marker below the touch y, and pushes it inward near either chart
 * edge using dp margins.
 */
package com.solvator.componentsocial.widget.chart

import android.content.Context
import android.view.View
import android.widget.TextView
import com.solvator.basiclib.utils.DisplayUtils
import com.solvator.componentsocial.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

class SocialMarkView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {

    private val leftText: TextView = findViewById(R.id.tvLeftMarkView)
    private val rightText: TextView = findViewById(R.id.tvRightMarkView)
    private var listener: OnSetTextListener? = null
    private var leftMarginDp = 10f
    private var rightMarginDp = 10f

    private fun getMarginLeft(): Int {
        return DisplayUtils.dip2px(context, leftMarginDp)
    }

    private fun getMarginRight(): Int {
        return DisplayUtils.dip2px(context, rightMarginDp)
    }

    /**
     * Centres the marker horizontally on the point and places its bottom at the point.
     */
    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2f), -height.toFloat())
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val offset = getOffset()
        val width = width
        val chartView = chartView
        // With y at 0 the marker's top sits at the touch point rather than above it.
        offset.y = 0f
        val posHalf = width / 2f
        // Example: width 200 and posX 40 give offset.x = -100 + 60 + margin, so the left edge
        // lands at the left margin.
        if (posX < posHalf) {
            offset.x += width / 2 - posX + getMarginLeft()
        } else if (posX > chartView.width - width / 2) {
            offset.x -= posX - (chartView.width - posHalf) + getMarginRight()
        }
        return offset
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // With no listener the left text is null. Otherwise the listener's text is followed by a "
        // , " separator.
        leftText.text = listener?.let { "${it.onSetLeftText(e, highlight)} , " }
        rightText.text = listener?.onSetRightText(e,highlight)
        var width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        var height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // Measures the right text with unconstrained specs before super.refreshContent runs.
        rightText.measure(width, height)
        super.refreshContent(e, highlight)
    }

    fun setListener(listener: OnSetTextListener) {
        this.listener = listener
    }

    interface OnSetTextListener {

        fun onSetLeftText(entry: Entry?, highlight: Highlight?): CharSequence

        fun onSetRightText(entry: Entry?, highlight: Highlight?): CharSequence
    }

}
