/*
 * Axis formatter that ignores the value and the axis and gives every tick the same dash
 * placeholder label.
 */
package com.solvator.componentuser.ui.activity.myaccount

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

internal object NoDataAxisFormatter : IAxisValueFormatter{
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return "- -"
    }

}
