/*
 * Callback receiving a ConstraintLayout when a chart value is selected.
 */
package com.solvator.componentfollowtraders.widget.chart

import androidx.constraintlayout.widget.ConstraintLayout

interface ChartValueSelectedImpl {
    fun onValueSelected(wrapper: ConstraintLayout)
}
