/*
 * Labels a chart axis with dollar amounts: it drops the fractional part of the axis value (toInt)
 * and passes the result to DoubleUtil.addDollarUnitOfInt.
 */
package com.solvator.componentfollowtraders.widget.chart

import com.solvator.basiclib.utils.DoubleUtil
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

internal object DollarUnitAxisFormatter : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String? {

        return DoubleUtil.addDollarUnitOfInt(value.toInt())
    }


}
