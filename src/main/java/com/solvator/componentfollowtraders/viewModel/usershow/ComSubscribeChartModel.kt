/*
 * Builds the trader-versus-follower proportional profit comparison: fromResponse first fills gaps
 * in the history of follow settings, then walks the daily chart points, using each list index as
 * the x value for both lines, storing raw values in index-keyed SparseArrays and attaching a
 * styled description of the setting in force on that day. The description step depends on the
 * gap-filling having run first, since it reads the history afterward.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import android.util.SparseArray
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.chart.ComparisionProfitResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import com.github.mikephil.charting.data.Entry
import org.joda.time.DateTime
import java.io.Serializable

/**
 * 比例盈利对比图
 */
class ComSubscribeChartModel : BaseViewModel(), Serializable {
    /** X轴日期(毫秒) */
    var dates: MutableList<Long> = mutableListOf()

    /** Y轴交易者比例盈利 */
    var traderEntries: MutableList<Entry> = mutableListOf()

    /** Y轴跟单者比例盈利 */
    var followerEntries: MutableList<Entry> = mutableListOf()

    /** 交易者比例盈利(原始值) */
    var traderValues = SparseArray<Double>()

    /** 跟单者比例盈利(原始值) */
    var followerValues = SparseArray<Double>()

    /** 描述(带样式) */
    var descriptions = SparseArray<CharSequence>()

    companion object {
        // Goes through fromResponse with empty lists, so the result is enabled but holds no
        // points.
        fun createEmpty(): ComSubscribeChartModel = fromResponse(ComparisionProfitResponse().apply {
            this.charts = mutableListOf()
            this.history = mutableListOf()
        })

        fun fromResponse(model: ComparisionProfitResponse): ComSubscribeChartModel {
            val result = ComSubscribeChartModel()

            // 回退策略/金额
            model.history?.forEachIndexed { index, bean ->
                if (bean.strategytype == 0 && index > 0) {
                    bean.strategytype = model.history!![index - 1].strategytype
                    if (bean.followsize <= 0 && index > 0) {
                        bean.followsize = model.history!![index - 1].followsize
                    }
                }
            }

            // 填充图表
            result.dates.clear()
            result.traderEntries.clear()
            result.followerEntries.clear()
            result.traderValues.clear()
            result.followerValues.clear()
            result.descriptions.clear()

            result.enabled = true
            model.charts?.forEachIndexed { index, bean ->
                val x = index.toFloat()
                val traderEntry = Entry(x, bean.trader.toFloat())
                val followerEntry = Entry(x, bean.follower.toFloat())

                // An unparseable date falls back to the current time so dates stays aligned with
                // the entry lists.
                val ts = try {
                    DateTime(bean.date).millis
                } catch (e: Exception) {
                    e.printStackTrace(); System.currentTimeMillis()
                }
                result.dates.add(ts)
                result.traderEntries.add(traderEntry)
                result.followerEntries.add(followerEntry)
                result.traderValues.put(index, bean.trader)
                result.followerValues.put(index, bean.follower)

                val desc = buildStrategyText(model.history, bean)
                result.descriptions.put(index, desc)
            }
            return result
        }

        private fun buildStrategyText(history: List<ComparisionProfitResponse.HistoryBean>?, bean: ComparisionProfitResponse.ChartsBean): CharSequence {
            // findLast takes the latest history item dated on or before the chart day, which
            // relies on history being in date order; an item whose date fails to parse counts as
            // not matching. With history on days 1 and 10, chart day 5 picks day 1's setting.
            val descHb = history?.findLast {
                try { DateTime(it.date).millis <= DateTime(bean.date).millis } catch (e: Exception) { e.printStackTrace(); false }
            }
            var desc: CharSequence = ""
            if (descHb != null) {
                // Types 1 and 2 render label, bold size and unit only when followsize is positive;
                // type 3 needs no size; any other type, a non-positive size or no matching item
                // leaves the text empty.
                when (descHb.strategytype) {
                    1 -> if (descHb.followsize > 0) desc = SpanUtils()
                        .append(ResUtils.getString2(R.string.followtraders_by_fixed))
                        .append(" ${DoubleUtil.format2Decimal(descHb.followsize)} ").setBold().setForegroundColor(
                            ResUtils.getColor(
                                R.color.color_333333
                            )
                        )
                        .append(ResUtils.getString2(R.string.standard_hand)).create()
                    2 -> if (descHb.followsize > 0) desc = SpanUtils()
                        .append(ResUtils.getString2(R.string.followtraders_by_prorate))
                        .append(" ${DoubleUtil.format2Decimal(descHb.followsize)} ").setBold().setForegroundColor(
                            ResUtils.getColor(
                                R.color.color_333333
                            )
                        )
                        .append(ResUtils.getString2(R.string.multiple)).create()
                    3 -> desc = SpanUtils().append(ResUtils.getString2(R.string.user_smart_ratio))
                        .setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333)).create()
                }
            }
            return desc
        }
    }
}
