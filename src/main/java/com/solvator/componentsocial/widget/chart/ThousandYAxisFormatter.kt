/*
 * Formats y-axis labels by widening the float with floatToDouble and passing it to
 * YAxisUtil.formatThousandWithValue; SwapChartWrapper installs it whenever data is shown.
 */
package com.solvator.componentsocial.widget.chart

import com.solvator.basiclib.expand.kotlin.floatToDouble
import com.solvator.basiclib.widget.chart.YAxisUtil
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

/**
 * y 轴数值按千分位格式化
 */
internal object ThousandYAxisFormatter : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return YAxisUtil.formatThousandWithValue(value.floatToDouble())
    }
}
