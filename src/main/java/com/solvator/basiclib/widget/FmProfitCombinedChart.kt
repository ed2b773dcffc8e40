package com.solvator.basiclib.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.solvator.basiclib.R
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.utils.Utils

/**
 * Every constructor runs the same setup.
 */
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

    private fun initBarChart() {

        description.h(false)
        // scaling can now only be done on x- and y-axis separately
        setPinchZoom(false)
        setScaleEnabled(false)
//右侧Y轴不可见
        axisRight.h(false)
        //不显示左下角表述
        legend.h(false)

        // Tapping or dragging selects no value.
        isHighlightPerDragEnabled = false
        isHighlightPerTapEnabled = false
        // The Y animation runs for 3 s each time a chart is constructed.
        animateY(3000)


        rendererXAxis.i(true)
        setOverflowCoordinateLine(false)
        // Y dragging is turned off together with pinch zoom and scaling, so the chart does not
        // respond to gestures.
        isDragYEnabled = false


        xAxis.j0(false)

        xAxis.i0(false)
        xAxis.c0(1f)
        xAxis.a0(ContextCompat.getColor(context, R.color.color_F7F7F7))
        xAxis.H0(false)

        val l = axisLeft

        l.i(ContextCompat.getColor(context, R.color.color_BCBCBC))


        l.j0(true)
        l.i0(false)
        l.q0(1f)
        l.o0(ContextCompat.getColor(context, R.color.color_F7F7F7))
        l.j(Utils.g(Utils.h(10f)))
        l.l(1f)
        l.P0(false)

        l.Y0(ContextCompat.getColor(context, R.color.color_F7F7F7))
        l.Z0(1f)
        l.Q0(true)


    }
}
