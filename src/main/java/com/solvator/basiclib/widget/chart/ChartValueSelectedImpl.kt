package com.solvator.basiclib.widget.chart

import androidx.constraintlayout.widget.ConstraintLayout

/** a value was selected on the chart held by the given wrapper */
interface ChartValueSelectedImpl {
    fun onValueSelected(wrapper: ConstraintLayout)
}
