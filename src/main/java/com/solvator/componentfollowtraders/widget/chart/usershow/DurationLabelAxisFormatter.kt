/*
 * Formats x-axis values as duration labels from PositionTimeModel. It looks up the axis's current
 * entry positions and returns an empty label when the next entry shows the same text, so a run of
 * equal labels is shown once, at its last entry.
 */
package com.solvator.componentfollowtraders.widget.chart.usershow

import com.solvator.componentfollowtraders.viewModel.usershow.PositionTimeModel
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * x轴时长标签，与下一个刻度标签相同时不重复显示
 */
class DurationLabelAxisFormatter(private val model: PositionTimeModel) : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        // Rounds to the nearest slot, and abs maps a negative value such as -1 to index 1. An
        // index outside durationLabels gives an empty label.
        val index = abs(value.roundToInt())
        return if (index in 0 until model.durationLabels.size) {
            try {
                val xLabel = axis!!.mEntries
                // Example: with labels a, b, b at entries 0, 1, 2, value 1 finds next entry 2 with
                // the same b and returns empty. Value 2 has no next entry and returns b.
                val next = xLabel.indexOfFirst { it == value } + 1
                if (index >= 1) {
                    if (next < axis.mEntries.size) {
                        if (axis.mEntries[next].toInt() < model.durationLabels.size) {
                            if (model.durationLabels[index] != model.durationLabels[axis.mEntries[next].toInt()]) {
                                model.durationLabels[index]
                            } else {
                                ""
                            }
                        } else {
                            model.durationLabels[index]
                        }
                    } else {
                        model.durationLabels[index]
                    }
                } else {
                    model.durationLabels[index]
                }
            } catch (e: Exception) {
                // A null axis or any other failure falls back to the plain label.
                e.printStackTrace()
                model.durationLabels[index]
            }
        } else {
            ""
        }
    }
}
