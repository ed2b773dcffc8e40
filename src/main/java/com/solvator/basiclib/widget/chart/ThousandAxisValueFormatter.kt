/*
 * Formats left y-axis labels by widening each float to a double and passing it to
 * YAxisUtil.formatThousandWithValue.
 */
package com.solvator.basiclib.widget.chart

import com.solvator.basiclib.expand.kotlin.floatToDouble
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

internal object ThousandAxisValueFormatter: IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return YAxisUtil.formatThousandWithValue(value.floatToDouble())
    }
}
