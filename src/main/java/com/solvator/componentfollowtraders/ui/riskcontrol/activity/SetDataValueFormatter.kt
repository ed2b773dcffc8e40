/*
 * Chart axis formatter that truncates each value to Int and formats it with
 * DoubleUtil.addDollarUnitOfInt.
 */
package com.solvator.componentfollowtraders.ui.riskcontrol.activity

import com.solvator.basiclib.utils.DoubleUtil
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

internal object SetDataValueFormatter : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String? {
        // toInt drops the fraction toward zero, so 12.9f becomes 12 and -3.7f becomes -3.
        return DoubleUtil.addDollarUnitOfInt(value.toInt())
    }
}
