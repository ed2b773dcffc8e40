/*
 * A chart marker with one text. The class is open, and subclasses can use mTvContent and the
 * margin getters. refreshContent fills the text from the listener's onSetLeftText and then lets
 * MarkerView measure and lay out the marker. getOffsetForDrawingAtPoint takes getOffset's centred
 * position and puts the marker's top edge at the highlighted point. It then shifts the marker
 * sideways so it stays inside the chart, leaving a margin in px converted from dp. Until
 * setListener is called, the text is set to null and shows empty.
 */
package com.solvator.basiclib.widget.chart

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import com.solvator.basiclib.R
import com.solvator.basiclib.utils.DisplayUtils
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * custom markerView
 */
@SuppressLint("ViewConstructor")
open class SingleMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {

    protected var mTvContent: TextView = findViewById(R.id.tvContent)

    private var marginLeft: Float = 10f

    protected fun getMarginLeft(): Int {
        return DisplayUtils.dip2px(context, marginLeft)
    }

    private var marginRight: Float = 10f

    protected fun getMarginRight(): Int {
        return DisplayUtils.dip2px(context, marginRight)
    }

    private var mListener: OnSetTextListener? = null

    interface OnSetTextListener {
        fun onSetLeftText(e: Entry?, highlight: Highlight?): CharSequence
    }

    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2f), -height.toFloat())
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val offset = offset
        val width = width

        val chartView = chartView

        offset.y = 0F

        // keep the marker inside the chart horizontally
        val halfViewWidth = width / 2f
        // Near the left edge, the shift puts the marker's left side at getMarginLeft() px. Near
        // the right edge, it puts the right side getMarginRight() px inside the chart width.
        if (posX < halfViewWidth) {
            offset.x = offset.x + width / 2 - posX + getMarginLeft()
        } else if (posX > chartView.width - width / 2) {
            val overWidth = posX - (chartView.width - halfViewWidth)
            offset.x = offset.x - overWidth - getMarginRight()
        }
        return offset
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // The text is set before the super call, because that call measures the view and the size
        // must include the new text.
        mTvContent.text = mListener?.onSetLeftText(e, highlight)
        super.refreshContent(e, highlight)
    }

    fun setListener(listener: OnSetTextListener) {
        this.mListener = listener
    }
}
