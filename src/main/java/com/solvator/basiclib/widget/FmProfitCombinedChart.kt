/*
 * Configures a CombinedChart once at construction for a fixed display: no description, legend,
 * right axis, scaling, Y dragging or highlighting, a three-second Y animation, an X axis without
 * grid or axis line, and a left axis with light grid lines and 10 sp labels.
 */
package com.solvator.basiclib.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.solvator.basiclib.R
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.utils.Utils

class FmProfitCombinedChart : CombinedChart {
    constructor (context: Context) : super(context) {
        initBarChart()
    }
    constructor (context: Context, attrs: AttributeSet) : super(context, attrs) {
        initBarChart()
    }
    constructor (context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs,
            defStyle) {
        initBarChart()
    }

    /**
     * Every constructor ends here, so the settings hold whether the chart is built in code or
     * inflated from XML, with or without a style.
     */
    private fun initBarChart() {

        description.setEnabled(false)
        // scaling can now only be done on x- and y-axis separately
        setPinchZoom(false)
        setScaleEnabled(false)
//右侧Y轴不可见
        axisRight.setEnabled(false)
        //不显示左下角表述
        legend.setEnabled(false)

        isHighlightPerDragEnabled = false
        isHighlightPerTapEnabled = false
        // The animation starts at construction and runs 3000 ms.
        animateY(3000)


        rendererXAxis.setLabelsCentered(true)
        setOverflowCoordinateLine(false)
        isDragYEnabled = false


        xAxis.setDrawGridLines(false)

        xAxis.setDrawAxisLine(false)
        // The axis line is switched off above, so this width and color take effect only if drawing
        // is re-enabled.
        xAxis.setAxisLineWidth(1f)
        xAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.color_F7F7F7))
        xAxis.setDrawLastLabel(false)

        val l = axisLeft

        l.setTextColor(ContextCompat.getColor(context, R.color.color_BCBCBC))


        l.setDrawGridLines(true)
        l.setDrawAxisLine(false)
        l.setGridLineWidth(1f)
        l.setGridColor(ContextCompat.getColor(context, R.color.color_F7F7F7))
        // 10 sp is turned into pixels and then into dp, and setTextSize converts dp back to
        // pixels, so labels end at the pixel size of 10 sp.
        l.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
        l.setXOffset(1f)
        l.setDrawZeroLine(false)

        // The zero line is disabled above, so its color and width matter only if it is turned back
        // on.
        l.setZeroLineColor(ContextCompat.getColor(context, R.color.color_F7F7F7))
        l.setZeroLineWidth(1f)
        l.setDrawLabelsAboveGridLines(true)


    }
}
