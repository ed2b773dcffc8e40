/*
 * Formats left y-axis values by converting the float to a double and returning the text from
 * YAxisUtil.formatThousandWithValue unchanged.
 */
package com.solvator.componentfollowtraders.widget.chart.usershow

import com.solvator.basiclib.expand.kotlin.floatToDouble
import com.solvator.basiclib.widget.chart.YAxisUtil
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

/**
 * desc   : 左侧y轴千分号
 */
object ThousandAxisLabelFormatter : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return YAxisUtil.formatThousandWithValue(value.floatToDouble())
    }
}
