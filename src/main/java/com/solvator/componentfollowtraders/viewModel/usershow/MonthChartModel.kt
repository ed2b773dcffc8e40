/*
 * Monthly profit chart data built from a MonthChartResponse. The bar at each x index holds that
 * month's profit. The list of dates in milliseconds and the index-to-profit map stay aligned with
 * the bars. fromResponse fills all three in one pass, while createEmpty returns empty collections
 * without setting enabled.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import android.util.SparseArray
import com.solvator.basiclib.net.model.newmodel.response.chart.MonthChartResponse
import com.github.mikephil.charting.data.BarEntry
import org.joda.time.DateTime
import java.io.Serializable

/**
 * 月收益图表数据模型
 */
class MonthChartModel : BaseViewModel(), Serializable {

    /** 柱状(月收益) */
    var barList: MutableList<BarEntry> = mutableListOf()

    /** X轴日期(毫秒) */
    var dateList: MutableList<Long> = mutableListOf()

    /** 真实收益(index->收益) */
    var listReal = SparseArray<Double>()

    /** 是否显示柱状数据 */
    var isFastInterval: Boolean = true

    companion object {

        fun fromResponse(data: MonthChartResponse): MonthChartModel {
            val model = MonthChartModel()
            // enabled is set even when charts is null, in which case the lists stay empty.
            model.enabled = true
            // The bar at x = i maps to dateList[i] and listReal[i]. A bad date becomes the current
            // time, so the lists stay index-aligned.
            data.charts?.forEachIndexed { index, bean ->
                model.barList.add(BarEntry(index.toFloat(), bean.profit.toFloat()))
                // Joda's DateTime(Object) throws for a value it cannot convert, and that case is
                // caught here.
                val timestamp: Long = try {
                    DateTime(bean.date).millis
                } catch (e: Exception) {
                    e.printStackTrace()
                    System.currentTimeMillis()
                }
                model.dateList.add(timestamp)
                // The exact profit is kept as a Double here, while the bar holds only its Float
                // conversion.
                model.listReal.put(index, bean.profit)
            }
            return model
        }

        fun createEmpty(): MonthChartModel {
            return MonthChartModel()
        }
    }
}
