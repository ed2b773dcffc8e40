/*
 * Shows a chart highlight as a popup of up to four text rows (title, then tv1 to tv3) whose texts
 * come from an OnSetTextListener. On each highlight, refreshContent asks the listener for the row
 * texts, fills, shows or hides the rows and lets MarkerView re-measure. The chart then calls
 * getOffsetForDrawingAtPoint to place the popup so its bottom sits at half the chart's height and
 * it stays inside the chart horizontally. Until setListener is called, every row stays hidden.
 */
package com.solvator.basiclib.widget.chart

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DisplayUtils
import com.solvator.componentsocial.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

@SuppressLint("ViewConstructor")
class BrandQuoteMarkerView constructor(context: Context, markerType: Int = 0) : MarkerView(context, R.layout.widget_brand_quote_markview) {

    /**
     * The same TextView as the first entry of mTvs.
     */
    private var mTvTitle: TextView
    /**
     * Rows in display order, title first; row i shows the listener's item i.
     */
    private var mTvs: List<TextView>
    /**
     * Margins are in dp and become pixels through getMarginLeft and getMarginRight.
     */
    private var marginLeft: Float = 10f
    private var marginRight: Float = 10f
    private var mListener: OnSetTextListener? = null

    fun getMarginLeft(): Int {
        return DisplayUtils.dip2px(context, marginLeft)
    }

    fun getMarginRight(): Int {
        return DisplayUtils.dip2px(context, marginRight)
    }

    init {
        mTvTitle = findViewById<View>(R.id.tv_title) as TextView
        val tvs = arrayOf<TextView>(findViewById(R.id.tv_title), findViewById(R.id.tv1), findViewById(R.id.tv2), findViewById(R.id.tv3))
        mTvs = java.util.Arrays.asList<TextView>(*tvs)
        marginLeft = 10f
        marginRight = 10f
    }

    override fun getOffset(): MPPointF {
        // Default anchor: the popup is centered over the point and sits fully above it. A new
        // MPPointF is built on each call, so callers may change it.
        return MPPointF((-(width / 2f)), -height.toFloat())
    }

    /**
     * The result is added to the touch point. Vertically, posY - height + (chart height / 2 -
     * posY) leaves the popup's bottom at half the chart height wherever the touch is.
     */
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val offset = offset
        val width = width.toFloat()
        val chartView = chartView
        // keep the marker vertically centered on the chart
        offset.y = offset.y + (chartView.height / 2 - posY)
        // Compared against half the content rect's width. On this side the centered x is kept
        // unless posX + width passes the content's right edge; then the popup's right edge is
        // pinned there. For example, right 300, width 200 and posX 140 give f 340 and an offset of
        // -40, so it draws from 100 to 300.
        if (posX < (chartView.getContentRect().right - chartView.getContentRect().left) / 2) {
            val f = posX + width
            if (f > chartView.getContentRect().right) {
                offset.x = -(f - chartView.getContentRect().right)
            }
        } else {
            // The popup goes fully left of the point with a 6 px gap. If that would start left of
            // x 0, it is pinned to 0: width 200 and posX 150 give -56, so the offset becomes -150.
            offset.x = -width - 6
            if (offset.x + posX < 0) {
                offset.x = -posX
            }
        }
        return offset
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // This is null when no listener is set, and then the loop below hides every row.
        val list = mListener?.onSetLeftText(e, highlight)
        list?.apply {
            for (i in indices) {

                // Items past the fourth are not shown. This break only ends the loop, so the
                // row check and super.refreshContent still run.
                if (i >= mTvs.size) break
                mTvs[i].text = this[i]
                if (mTvs[i].text.isNullOrBlank()) {
                    mTvs[i].visibility = View.GONE
                } else {
                    mTvs[i].visibility = View.VISIBLE
                }
                val s = this[i]
                if (s.contains(ResUtils.getString2(R.string.social_brand_quote_fre))) {
                    // setCompoundDrawables draws nothing without bounds, so the bounds are set to
                    // the drawable's minimum size.
                    val drawable = ResUtils.getDrawable2(R.drawable.selector_profit_c4cad1)
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    mTvs[i].setCompoundDrawables(drawable, null, null, null)
                } else {
                    // Rows are reused across highlights, so the icon is cleared when the text no
                    // longer matches.
                    mTvs[i].setCompoundDrawables(null, null, null, null)
                }

            }
        }

        // A null list counts as size 0. Rows past the list are hidden even if they kept
        // text from an earlier highlight.
        for (i in (list?.size ?: 0) until mTvs.size) {
            mTvs[i].visibility = View.GONE
        }

        // MarkerView's refreshContent measures and lays out the view, so it must run after the
        // texts and visibilities change and before the size is used for placement.
        super.refreshContent(e, highlight)
    }

    fun setListener(listener: OnSetTextListener) {
        mListener = listener
    }

    interface OnSetTextListener {
        fun onSetLeftText(e: Entry?, highlight: Highlight?): List<CharSequence>
    }
}
