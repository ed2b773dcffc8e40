/*
 * Turns a trade open/close chart response into parallel series for a grouped bar chart. The chart
 * item at index i becomes an open bar and a close bar at x = i, its two values stored in
 * SparseArrays under key i, and one date in milliseconds. Every list and map therefore lines up by
 * index. createEmpty returns a model whose lists are all empty.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import android.util.SparseArray
import com.solvator.basiclib.net.model.newmodel.response.chart.TradeCloseOpenResponse
import com.github.mikephil.charting.data.BarEntry
import org.joda.time.DateTime
import java.io.Serializable

/**
 * 持仓图表数据模型
 */
class PositionChartModel : BaseViewModel(), Serializable {

    var openBars: MutableList<BarEntry> = ArrayList()
    var closeBars: MutableList<BarEntry> = ArrayList()
    /**
     * Keyed by the same index as the bars' x, so a selected bar's x can be turned back into its
     * value; closeValues follows the same rule.
     */
    val openValues = SparseArray<Double>()
    val closeValues = SparseArray<Double>()
    /**
     * Epoch milliseconds, one per bar, in the same order as openBars.
     */
    var dates: MutableList<Long> = ArrayList()

    companion object {

        fun createEmpty(): PositionChartModel {
            return PositionChartModel()
        }

        /**
         * 根据接口数据创建柱状图数据
         */
        fun fromResponse(data: TradeCloseOpenResponse): PositionChartModel {
            val model = PositionChartModel()

            model.openBars.clear()
            model.closeBars.clear()
            model.openValues.clear()
            model.closeValues.clear()
            model.dates.clear()
            model.enabled = true

            data.charts.forEachIndexed { index, chart ->
                val openBar = BarEntry(index.toFloat(), chart.open.toFloat())
                val closeBar = BarEntry(index.toFloat(), chart.close.toFloat())
                // If DateTime cannot parse chart.date, the current time is used instead, so dates
                // always grows with the bars and never falls out of step with them.
                var date = System.currentTimeMillis()
                try {
                    date = DateTime(chart.date).millis
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                model.openBars.add(openBar)
                model.closeBars.add(closeBar)
                model.openValues.put(index, chart.open.toDouble())
                model.closeValues.put(index, chart.close.toDouble())
                model.dates.add(date)
            }

            return model
        }
    }
}
