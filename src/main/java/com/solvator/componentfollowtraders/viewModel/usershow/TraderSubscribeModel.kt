/*
 * Turns a TraderSubscribeResponse into chart data and a two-line headline for one of three chart
 * kinds, chosen by the type string. fromResponse first builds the headline from the response
 * total. It then walks the chart items, putting each value into the bar list for profit or the
 * line list for any other type, and records the amount and timestamp under the same index.
 * createEmpty reuses that path with an empty chart list, so the headline is still produced.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import android.graphics.Typeface
import android.util.SparseArray
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.chart.TraderSubscribeResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import org.joda.time.DateTime
import java.io.Serializable

/**
 * desc   : 交易员跟单图表相关，跟单人数图和跟单收益图
 */
class TraderSubscribeModel : BaseViewModel(), Serializable {

    /** 日期列表，用于根据X轴游标获取时间戳 */
    var timestamps: MutableList<Long> = mutableListOf()

    /** 折线图 */
    var entries: MutableList<Entry> = mutableListOf()

    /** 柱状图 */
    var barEntries: MutableList<BarEntry> = mutableListOf()

    /** 收益额列表 */
    var amounts: SparseArray<Double> = SparseArray()

    /**
     * Placeholder only: fromResponse always replaces it, with an empty string when the type is
     * unknown.
     */
    var headline: CharSequence = "0.0"

    companion object {

        /**
         * Type keys read by fromResponse and buildSummary; any other string gives an empty
         * headline and line-chart entries.
         */
        const val TYPE_QUANTITY = "quantity"
        const val TYPE_MONEY = "money"
        const val TYPE_PROFIT = "profit"

        fun fromResponse(model: TraderSubscribeResponse, type: String): TraderSubscribeModel {
            val viewModel = TraderSubscribeModel()

            viewModel.entries.clear()
            viewModel.amounts.clear()
            viewModel.timestamps.clear()
            viewModel.enabled = true
            // Depends only on the response total and the type, not on the charts, so it can run
            // before the loop.
            viewModel.headline = viewModel.buildSummary(model, type)

            // A null charts list leaves every list empty while the headline is still set. Only
            // profit fills barEntries; quantity, money and unknown types fill entries, so callers
            // must read the list that matches their type.
            model.charts?.forEachIndexed { index, bean ->
                if (type == TYPE_PROFIT) {
                    val entry = BarEntry(index.toFloat(), bean.amount.toFloat())
                    viewModel.barEntries.add(entry)
                } else {
                    val entry = Entry(index.toFloat(), bean.amount.toFloat())
                    viewModel.entries.add(entry)
                }
                val timestamp: Long = try {
                    // Converted by Joda's DateTime constructor; if it throws, the current time is
                    // used so that timestamps keep one value per index.
                    val dt = DateTime(bean.date)
                    dt.millis
                } catch (e: Exception) {
                    e.printStackTrace()
                    System.currentTimeMillis()
                }
                // Keyed by the same index as the x value of the entry, so a highlighted point maps
                // back to its amount.
                viewModel.amounts.put(index, bean.amount)
                viewModel.timestamps.add(timestamp)
            }

            return viewModel
        }

        /**
         * Runs the normal fromResponse path on an empty chart list, so enabled is set and the
         * headline is built from the response's default amount.
         */
        fun createEmpty(type: String): TraderSubscribeModel {
            val data = TraderSubscribeResponse()
            data.charts = mutableListOf()
            return fromResponse(data, type)
        }
    }

    /**
     * Each branch puts the number on the first line and a grey label at 12 dp on the second.
     * SpanUtils style calls apply to the most recently appended piece.
     */
    private fun buildSummary(response: TraderSubscribeResponse, type: String): CharSequence {
        return when (type) {
            TYPE_QUANTITY -> {
                // The quantity is converted to Int before comma formatting, so a value of 1234.7
                // is shown from 1234 with no decimals.
                SpanUtils().append(DoubleUtil.setCommaDouble(response.amount.toInt()))
                        .setBold().appendLine().append(ResUtils.getString(R.string.statistics_of_subscriptions))
                        .setFontSize(12, true)
                        .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                        .create()
            }
            TYPE_MONEY -> {
                // Money uses the two-decimal formatter with the DIN font and no color based on
                // sign.
                SpanUtils().append(DoubleUtil.format2DecimalAndSetCommaEndSmall(response.amount, 12))
                        .setBold()
                        .setTypeface(Typeface.createFromAsset(FollowMeApp.instance.applicationContext.assets, "fonts/dinot_medium_ttf.ttf"))
                        .appendLine().append(ResUtils.getString(R.string.statistics_of_amount_following))
                        .setFontSize(12, true)
                        .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                        .create()
            }
            TYPE_PROFIT -> {
                // The profit color follows the sign: green when positive, red when negative and
                // dark grey at zero.
                if (response.amount > 0) {
                    SpanUtils().append(DoubleUtil.format2DecimalAndSetCommaEndSmall(response.amount, 12))
                            .setBold()
                            .setTypeface(Typeface.createFromAsset(FollowMeApp.instance.applicationContext.assets, "fonts/dinot_medium_ttf.ttf"))
                            .setForegroundColor(ResUtils.getColor(R.color.color_1fbb95))
                            .appendLine().append(ResUtils.getString(R.string.statistics_of_profit_by_following))
                            .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                            .setFontSize(12, true)
                            .create()
                } else if (response.amount < 0) {
                    // The minus sign is its own red span and the formatter receives Math.abs of
                    // the amount, so -1234.5 shows as a red "-" followed by the formatted 1234.5.
                    SpanUtils().append("-")
                            .setBold()
                            .setTypeface(Typeface.createFromAsset(FollowMeApp.instance.applicationContext.assets, "fonts/dinot_medium_ttf.ttf"))
                            .setForegroundColor(ResUtils.getColor(R.color.color_eb4654))
                            .append(DoubleUtil.format2DecimalAndSetCommaEndSmall(Math.abs(response.amount), 12))
                            .setBold()
                            .setTypeface(Typeface.createFromAsset(FollowMeApp.instance.applicationContext.assets, "fonts/dinot_medium_ttf.ttf"))
                            .setForegroundColor(ResUtils.getColor(R.color.color_eb4654))
                            .appendLine().append(ResUtils.getString(R.string.statistics_of_profit_by_following))
                            .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                            .setFontSize(12, true)
                            .create()
                } else {
                    SpanUtils().append(DoubleUtil.format2DecimalAndSetCommaEndSmall(response.amount, 12))
                            .setBold()
                            .setTypeface(Typeface.createFromAsset(FollowMeApp.instance.applicationContext.assets, "fonts/dinot_medium_ttf.ttf"))
                            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                            .appendLine().append(ResUtils.getString(R.string.statistics_of_profit_by_following))
                            .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                            .setFontSize(12, true)
                            .create()
                }
            }
            else -> ""
        }
    }
}
