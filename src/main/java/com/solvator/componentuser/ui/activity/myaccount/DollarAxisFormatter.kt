/*
 * Chart axis formatter that turns each axis value into a dollar label through
 * DoubleUtil.addDollarUnitOfInt.
 */
package com.solvator.componentuser.ui.activity.myaccount

import com.solvator.basiclib.utils.DoubleUtil
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

internal object DollarAxisFormatter: IAxisValueFormatter{
    override fun getFormattedValue(value: Float, axis: AxisBase?): String? {
        // toInt drops the fraction toward zero, so 12.9 is labelled as 12 and -0.5 as 0.
        return DoubleUtil.addDollarUnitOfInt(value.toInt())
    }
}
