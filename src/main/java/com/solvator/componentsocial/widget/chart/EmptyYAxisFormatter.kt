/*
 * Axis value formatter that returns an empty string for every value, so no axis label text is
 * drawn.
 */
package com.solvator.componentsocial.widget.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

internal object EmptyYAxisFormatter : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        return ""
    }
}
