/*
 * Chart axis formatter for the no-data state that labels every axis value with one fixed
 * placeholder.
 */
package com.solvator.componentfollowtraders.ui.riskcontrol.activity

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

internal object SetNoDataStateValueFormatter : IAxisValueFormatter {
    override fun getFormattedValue(
        value: Float,
        axis: AxisBase?
    ): String {
        // Both value and axis are ignored, so every tick shows this same text.
        return "- -"
    }
}
