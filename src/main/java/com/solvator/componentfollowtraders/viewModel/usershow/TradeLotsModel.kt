/*
 * Builds bar chart data for traded lots from a TradeCountChartResponse. Each item becomes a bar at
 * its list index, and its amount and parsed date are stored under the same index so that a
 * selected bar can be mapped back to its value and time.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import android.util.SparseArray
import com.solvator.basiclib.net.model.newmodel.response.chart.TradeCountChartResponse
import com.github.mikephil.charting.data.BarEntry
import org.joda.time.format.DateTimeFormat
import java.io.Serializable

class TradeLotsModel : BaseViewModel(), Serializable {

    var entries: MutableList<BarEntry> = mutableListOf()

    var timestamps: MutableList<Long> = mutableListOf()

    var amounts: SparseArray<Double> = SparseArray()

    companion object {

        fun fromResponse (data: TradeCountChartResponse): TradeLotsModel {
            val model = TradeLotsModel()
            model.entries.clear()
            model.amounts.clear()
            model.timestamps.clear()
            model.enabled = true
            // Index i feeds entries[i], amounts key i and timestamps[i], so all three stay
            // aligned; the third item, for example, becomes a bar at x = 2.
            data.items.forEachIndexed { index, bean ->
                val entry = BarEntry(index.toFloat(), bean.amount.toFloat())
                val timestamp: Long = try {
                    // The date must match yyyy-MM-dd and becomes midnight in the default time
                    // zone; any parse failure falls back to the current time, so there is still
                    // one timestamp per bar.
                    val dt = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(bean.date)
                    dt.millis
                } catch (e: Exception) {
                    e.printStackTrace()
                    System.currentTimeMillis()
                }
                model.entries.add(entry)
                model.amounts.put(index, bean.amount)
                model.timestamps.add(timestamp)
            }
            return model
        }

        // Returns a model with empty lists and, unlike fromResponse, leaves enabled at its
        // inherited default.
        fun createEmpty(): TradeLotsModel {
            return TradeLotsModel()
        }
    }
}
