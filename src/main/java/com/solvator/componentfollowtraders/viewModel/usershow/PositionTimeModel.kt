/*
 * Builds profit/loss chart data grouped by holding duration, plus a one-line styled summary.
 * fromResponse first formats the summary as the average minutes followed by "(profit / loss)". It
 * then sorts the response's charts by duration, ascending and in place. Next it walks the charts
 * by index: items with profit of zero or more go to profitEntries, the rest go to lossEntries, and
 * each adds one color and one duration label. colors and durationLabels hold one item per chart in
 * x order, while the two entry lists split those indices between them. createEmpty passes an empty
 * response through the same path, so the summary still renders with zero values.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.chart.PositionTimeResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import com.github.mikephil.charting.data.Entry
import java.io.Serializable

/**
 * 持仓时间图表数量模型
 */
class PositionTimeModel : BaseViewModel(), Serializable {

    var profitEntries: MutableList<Entry> = ArrayList()
    var lossEntries: MutableList<Entry> = ArrayList()


    /**
     * One label per chart after sorting, indexed like the entries' x values.
     */
    var durationLabels: MutableList<String> = ArrayList()

    /**
     * Per-index color: green for an item with profit of zero or more, red for a loss, matching
     * whichever entry list got that index.
     */
    var colors: MutableList<Int> = ArrayList()

    var summary: CharSequence = ""

    companion object {
        /**
         * Also used as 60 minutes per hour in the conversions below.
         */
        private const val SECONDS_PER_MINUTE: Int = 60
        fun createEmpty(): PositionTimeModel {
            // A default PositionBean is needed because fromResponse reads data.position fields
            // without null checks.
            val createEmptyResponse = PositionTimeResponse().apply {
                charts = arrayListOf()
                position = PositionTimeResponse.PositionBean()
            }
            return fromResponse(createEmptyResponse)
        }

        fun fromResponse(data: PositionTimeResponse): PositionTimeModel {
            val model = PositionTimeModel()

            model.profitEntries.clear()
            model.lossEntries.clear()
            model.colors.clear()
            model.durationLabels.clear()
            model.enabled = true

            val take = SpanUtils()
                .append(
                    ResUtils.getString(
                        R.string.followtraders_trade_position_time_title
                    )
                )
                .append(" ")
                .append(
                    formatMinutes(data.position.average) + " (${
                        formatMinutes(
                            data.position.profit
                        )
                    } / ${formatMinutes(data.position.loss)})"
                )
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                .create()
            model.summary = take

            // 柱子按照时间 从少到多 排序
            if (data.charts.size > 1) {
                // The sort mutates the caller's response list, so the x indices given below follow
                // duration order, not response order.
                data.charts.sortBy {
                    it.duration
                }
            }

            // x is the index after sorting, so a profit entry and a loss entry never share an x,
            // and durationLabels[x] names either one.
            data.charts.forEachIndexed { index, chart ->

                val entry = Entry(index.toFloat(), chart.profit.toFloat())

                // A zero profit counts as a profit.
                if (chart.profit >= 0) {
                    model.profitEntries.add(entry)
                    model.colors.add(ResUtils.getColor(R.color.color_1fbb95))
                } else {
                    model.lossEntries.add(entry)
                    model.colors.add(ResUtils.getColor(R.color.color_EB4E5C))
                }

                model.durationLabels.add(formatSeconds(chart.duration))
            }
            return model
        }

        /**
         * Takes a value in seconds; the branches are checked in order and use strict comparisons.
         */
        private fun formatSeconds(durationSeconds: Double):String {
            // 小于一分钟 X 秒
            return when {
                // Seconds are cut to an integer, so 45.9 becomes "45 s".
                durationSeconds < SECONDS_PER_MINUTE -> {
                    "${durationSeconds.toInt()} s"
                }

                // Days apply only above one full day. Exactly 86400 s gives 86400/3600 = 24, which
                // falls to the hours branch.
                durationSeconds / SECONDS_PER_MINUTE / (24 * 60) > 1 -> {
                    "${DoubleUtil.formatDecimal(durationSeconds / SECONDS_PER_MINUTE / (24 * 60), 1)} d"
                }

                // For example, 5400 s: 5400/86400 is below 1 and 5400/3600 = 1.5, so this returns
                // 1.5 with an "h" suffix.
                durationSeconds / SECONDS_PER_MINUTE / SECONDS_PER_MINUTE > 1 -> {
                    "${DoubleUtil.formatDecimal(durationSeconds / SECONDS_PER_MINUTE / SECONDS_PER_MINUTE, 1)} h"
                }

                else -> {
                    "${DoubleUtil.formatDecimal(durationSeconds / SECONDS_PER_MINUTE, 1)}m"
                }
            }
        }

        /**
         * Same ladder as formatSeconds, but the input is in minutes. It is used only for the
         * summary's average, profit and loss.
         */
        private fun formatMinutes(durationInMinutes: Double): String {
            val durationInSeconds = durationInMinutes * SECONDS_PER_MINUTE
            when {
                // Zero or negative input returns "0.0" with no unit.
                durationInSeconds <= 0 -> return "0.0"
                durationInSeconds < SECONDS_PER_MINUTE -> return "${
                    DoubleUtil.formatDecimal(
                        durationInSeconds,
                        1
                    )
                } s"

                // For example, 90 minutes: 90/1440 is below 1, so the hours branch gives 90/60 =
                // 1.5 h.
                durationInMinutes / (24 * 60) > 1 -> return "${
                    DoubleUtil.formatDecimal(
                        durationInMinutes / (24 * 60),
                        1
                    )
                } d"

                durationInMinutes / SECONDS_PER_MINUTE > 1 -> return "${
                    DoubleUtil.formatDecimal(
                        durationInMinutes / SECONDS_PER_MINUTE,
                        1
                    )
                } h"

                else -> return "${DoubleUtil.formatDecimal(durationInMinutes, 1)} m"
            }
        }
    }
}
