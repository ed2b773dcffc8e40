/*
 * Returns an empty string for every value, which hides the labels on the axis it is set on.
 */
package com.solvator.componentfollowtraders.widget.chart.usershow

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

/**
 * desc   : 空label设置
 */
object EmptyAxisLabelFormatter : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return ""
    }
}
