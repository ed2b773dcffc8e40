/*
 * Holds a trader's profit overview as six styled text cells, together with a cumulative profit
 * line. fromResponse copies the overview numbers and builds each cell through its update method.
 * It then prepends a 1970-01-01 point when there is chart data or an open position, and maps each
 * chart item to an entry, a value and a date that share an index. Last, it makes the final point
 * today's totalProfit, either by replacing today's point or by appending one. createEmpty builds
 * the same cells from zeros and leaves enabled false.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import android.graphics.Typeface
import android.util.SparseArray
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.chart.UserShowProfitChartResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import com.github.mikephil.charting.data.Entry
import org.joda.time.DateTime
import java.io.Serializable

/**
 * 利润图表数据模型
 */
class ProfitChartModel : BaseViewModel(), Serializable {

    var profit: Double = 0.0
    /**
     * Closed profit plus the open-position profit; each is passed through format2Decimal and
     * parsed back before the two are added.
     */
    var totalProfit: Double = 0.0
    var hasPositionOrder: Boolean = false

    var closeProfitText: CharSequence = ""
        set

    //交易笔数
    var orderCountText: CharSequence = ""
        set

    var winRateText: CharSequence = ""
        set

    var avgProfitText: CharSequence = ""
        set

    var avgLossText: CharSequence = ""
        set

    var avgPositionTimeText: CharSequence = ""
        set

    //图表数据
    var profitEntries: MutableList<Entry> = ArrayList()
    var dates: MutableList<Long> = ArrayList()
    /**
     * Keyed by the same index as the x of profitEntries, and kept in step with dates.
     */
    var profitValues = SparseArray<Double>()

    /**
     * A null value is shown as 0.0. The title gets a " (USD)" suffix, and true is passed to the
     * helper, whereas the average profit and loss cells pass false.
     */
    fun updateCloseProfitText(
        double: Double?
    ) {
        val builder = appendTextEndSmall(
            SpanUtils(),
            ResUtils.getString(R.string.followtraders_chart_close_profit2) + " (USD)",
            double ?: 0.0,
            true
        )
            .create()
        closeProfitText = builder
    }


    //持仓时平均时长
    private fun formatPositionTime(duration: Double): String {
        // 时长单位为分钟，*60 转换成秒
        val time = duration * 60
        // duration is in minutes and time is in seconds. A positive value under 60 s is shown in
        // seconds. From 60 s upward, the duration is shown in minutes below 60, in days from 1440,
        // and in hours otherwise.
        return when {
            time <= 0 -> {
                "0.0"
            }

            time < 60 -> {
                "${DoubleUtil.formatDecimal(time, 1)} s"
            }

            else -> {
                // Only the plain string of the SpanUtils result is returned, so any span styling
                // is dropped here.
                SpanUtils().apply {
                    when {
                        duration < 60 -> {
                            append("${DoubleUtil.formatDecimal(duration, 1)} m")
                        }

                        // Uses >=, unlike the strict > in PositionTimeModel, so exactly 1440
                        // minutes gives "1.0 d" here.
                        duration >= 60 * 24 -> {
                            append(
                                "${
                                    DoubleUtil.formatDecimal(
                                        duration * 1.0 / (60 * 24),
                                        1
                                    )
                                } d"
                            )
                        }

                        else -> {
                            append("${DoubleUtil.formatDecimal(duration * 1.0 / 60, 1)} h")
                        }
                    }
                }.create().toString()
            }
        }
    }

    fun updateAvgPositionTimeText(
        double: Double?
    ) {
        // In SpanUtils, each setter applies to the most recently appended text. The 12dp size
        // therefore styles the title line, while the asset typeface and the color style the
        // duration.
        val builder = SpanUtils()
            .appendLine(ResUtils.getString(R.string.followtraders_ava_position_time))
            .setFontSize(12, true)
            .append(formatPositionTime(double ?: 0.0))
            .setTypeface(
                Typeface.createFromAsset(
                    FollowMeApp.instance.applicationContext.assets,
                    "fonts/dinot_medium_ttf.ttf"
                )
            )
            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            .create()
        avgPositionTimeText = builder
    }

    fun updateAvgLossText(
        double: Double?
    ) {
        val builder = appendTextEndSmall(
            SpanUtils(),
            ResUtils.getString(R.string.followtraders_avg_loss_money),
            double ?: 0.0,
            false
        )
            .create()
        avgLossText = builder
    }

    fun updateAvgProfitText(
        double: Double?
    ) {
        val builder = appendTextEndSmall(
            SpanUtils(),
            ResUtils.getString(R.string.followtraders_avg_profit_money),
            double ?: 0.0,
            false
        )
            .create()
        avgProfitText = builder
    }

    fun updateWinRateText(
        double: Double?
    ) {
        val builder = appendText(
            SpanUtils(),
            ResUtils.getString(R.string.followtraders_win_rate_title),
            double ?: 0.0
        )
            .create()
        winRateText = builder
    }

    fun updateOrderCountText(
        integer: Int?
    ) {
        val builder = appendIntText(
            SpanUtils(),
            ResUtils.getString(R.string.jybs),
            integer ?: 0
        )
            .create()
        orderCountText = builder
    }

    companion object {
        /**
         * Builds all six cells from zero values. enabled is left false, and the chart lists are
         * empty.
         */
        fun createEmpty(): ProfitChartModel {
            val model = ProfitChartModel()

            model.updateCloseProfitText(0.0)
            model.updateOrderCountText(0)
            model.updateAvgProfitText(0.0)
            model.updateAvgPositionTimeText(0.0)
            model.updateWinRateText(0.0)
            model.updateAvgLossText(0.0)

            model.enabled = false

            model.profitEntries.clear()
            model.profitValues.clear()
            model.dates.clear()
            return model
        }

        /**
         * 根据接口数据创建利润图表数据
         */
        fun fromResponse(data: UserShowProfitChartResponse): ProfitChartModel {
            val model = ProfitChartModel()

            model.profit = data.overview?.profit ?: 0.0
            model.totalProfit = DoubleUtil.parseDouble(
                DoubleUtil.format2Decimal(model.profit)
            ) + DoubleUtil.parseDouble(
                DoubleUtil.format2Decimal(data.overview?.possitionProfit ?: 0.0)
            )

            model.hasPositionOrder = data.overview?.isHavePositionOrder ?: false

            //分栏内容
            model.updateCloseProfitText(data.overview?.profit ?: 0.0)
            model.updateOrderCountText(data.overview?.orders ?: 0)
            model.updateAvgProfitText(data.overview?.avgProfitMoney ?: 0.0)
            model.updateAvgPositionTimeText(data.overview?.avgPossessionTime ?: 0.0)
            model.updateWinRateText(data.overview?.rateProfit ?: 0.0)
            model.updateAvgLossText(data.overview?.avgLossMoney ?: 0.0)

            model.profitEntries.clear()
            model.profitValues.clear()
            model.dates.clear()
            model.enabled = true

            // A leading 1970-01-01 point is inserted into the response's own list at index 0. If
            // charts is null, the safe call skips the insert even when hasPositionOrder is true.
            if ((data.charts?.size ?: 0) > 0 || model.hasPositionOrder) {
                val charts = UserShowProfitChartResponse.Charts()
                charts.date = "1970-01-01"

                data.charts?.add(0, charts)
            }

            data.charts?.forEachIndexed { index, item ->
                val entry = Entry(index.toFloat(), item.profit.toFloat())
                // A date that fails to parse stays 0, which is the epoch, so dates keeps one item
                // per entry.
                var date = 0L
                try {
                    date = DateTime(item.date).millis
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                model.profitEntries.add(entry)
                model.profitValues.put(index, item.profit)
                model.dates.add(date)
            }

            //如果是今天日期，替换掉今天的数据
            if (model.dates.isNotEmpty() && model.dates.last() <= DateTime.now().millis) {
                if (DateTime(model.dates.last()).toString("yyyy-MM-dd") == DateTime.now()
                        .toString("yyyy-MM-dd")
                ) {
                    val todayIndex = model.dates.size - 1
                    model.profitValues.put(todayIndex, model.totalProfit)
                    // Today's existing point keeps its parsed date, and only its y value and
                    // stored value become totalProfit.
                    model.profitEntries[todayIndex].y = model.totalProfit.toFloat()
                } else {
                    //已平仓日期不包含今天，追加今天的数据
                    val todayIndex = model.dates.size
                    model.profitEntries.add(Entry(todayIndex.toFloat(), model.totalProfit.toFloat()))
                    model.profitValues.put(todayIndex, model.totalProfit)
                    model.dates.add(DateTime.now().millis)
                }
            }


            return model
        }
    }
}
