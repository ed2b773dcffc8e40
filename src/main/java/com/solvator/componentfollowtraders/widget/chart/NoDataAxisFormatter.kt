/*
 * Placeholder-state axis formatter that returns the same fixed dash text for every value, so no
 * real numbers are shown.
 */
package com.solvator.componentfollowtraders.widget.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

internal object NoDataAxisValueFormatter : IAxisValueFormatter {


    override fun getFormattedValue(value: Float, axis: AxisBase?) = "- -"


}
