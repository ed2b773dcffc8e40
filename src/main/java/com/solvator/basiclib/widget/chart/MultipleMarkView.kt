/*
 * A chart marker that shows a left text and a right text with a divider line between them. On each
 * highlight, refreshContent asks the listener for both texts and sets the divider to the right
 * text's measured height. It then lets MarkerView measure and lay out the marker. When the marker
 * is drawn, getOffsetForDrawingAtPoint takes the centred position from getOffset, puts the
 * marker's top at the point and shifts it sideways to keep it inside the chart. Until setListener
 * is called, both texts are set to null, so they show empty.
 */
package com.solvator.basiclib.widget.chart

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solvator.basiclib.R
import com.solvator.basiclib.utils.DisplayUtils
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * 包含分割线的 markView
 */
@SuppressLint("ViewConstructor")
class MultipleMarkView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {

    private val mTvLeftContent: TextView = findViewById(R.id.markview_tv_left)

    private val mTvRightContent: TextView = findViewById(R.id.markview_tv_right)

    private val mViewLine: View = findViewById(R.id.divider_line)

    /**
     * Gap in dp; getMarginLeft converts it through DisplayUtils.dip2px on every call.
     */
    private var marginLeft: Float = 10f

    private fun getMarginLeft(): Int {
        return DisplayUtils.dip2px(context, marginLeft)
    }

    private var marginRight: Float = 10f

    private fun getMarginRight(): Int {
        return DisplayUtils.dip2px(context, marginRight)
    }

    private var mListener: OnSetTextListener? = null

    interface OnSetTextListener {
        fun onSetLeftText(e: Entry?, highlight: Highlight?): CharSequence

        fun onSetRightText(e: Entry?, highlight: Highlight?): CharSequence
    }

    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2f), -height.toFloat())
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val offset = offset
        val width = width

        val chartView = chartView

        // Setting y to 0 replaces getOffset's -height, so the marker's top edge sits at the
        // highlighted point, not its bottom edge.
        offset.y = 0F

        // keep the marker inside the chart horizontally
        val halfViewWidth = width / 2f
        // Left edge, with width 200 and posX 40: offset.x = -100 + 100 - 40 + margin, so the
        // marker's left edge lands at margin px. width / 2 is integer division.
        if (posX < halfViewWidth) {
            offset.x = offset.x + width / 2 - posX + getMarginLeft()
        } else if (posX > chartView.width - width / 2) {
            val overWidth = posX - (chartView.width - halfViewWidth)
            offset.x = offset.x - overWidth - getMarginRight()
        }
        return offset
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        mTvLeftContent.text = mListener?.onSetLeftText(e, highlight)
        mTvRightContent.text = mListener?.onSetRightText(e, highlight)

        // A size of 0 with UNSPECIFIED measures the right text at its natural size, since the new
        // text has not been laid out yet.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        mTvRightContent.measure(widthSpec, heightSpec)

        // divider line follows the height of the right text
        val params = mViewLine.layoutParams as ConstraintLayout.LayoutParams
        params.height = mTvRightContent.measuredHeight
        mViewLine.layoutParams = params

        // Called last, because MarkerView.refreshContent measures and lays out the marker, and
        // that must include the new texts and the divider height.
        super.refreshContent(e, highlight)
    }

    fun setListener(listener: OnSetTextListener) {
        this.mListener = listener
    }
}
