/*
 * Turns a follower-subscription response into chart-ready state: two styled summary texts, plus
 * one timestamp, three line-chart `Entry` series and five `SparseArray`s of raw values for each
 * chart point. `fromFollowerResponse` first picks each summary text's colour and sign handling
 * from whether `selfProfit` or `followProfit` is positive, negative or neither. It then walks
 * `charts` once, so every list and array shares the same index. The x value of each `Entry` equals
 * that index, and `timestamps` at the same position holds its time. `createEmptyFollower` runs the
 * same path on a default-constructed response.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.util.SparseArray
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.chart.FollowerSubscribeResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import com.github.mikephil.charting.data.Entry
import org.joda.time.DateTime
import java.io.Serializable
import kotlin.math.abs

/**
 * 跟单者视角的订阅交易员图表ViewModel
 */
class FollowerSubscribeModel : BaseViewModel(), Serializable {

    // 统一的时间轴（时间戳）
    var timestamps = mutableListOf<Long>()

    // 收益序列（每个索引一个Entry）
    var totalProfitEntries = mutableListOf<Entry>()
    /**
     * `selfProfitEntries` and `followProfitEntries` run parallel to `totalProfitEntries`: entry i
     * in each list has x = i and comes from the same chart item.
     */
    var selfProfitEntries = mutableListOf<Entry>()
    var followProfitEntries = mutableListOf<Entry>()

    // 收益文案（已格式化、含颜色）
    var selfProfitText: CharSequence = ""
    /**
     * Each text has two lines: a bold, coloured amount in the DIN font, then a label set to 11 sp.
     */
    var followProfitText: CharSequence = ""

    // 各索引的总收益/自身收益/跟随收益
    var totalProfits = SparseArray<Double>()
    /**
     * These keep the full `Double` values, which the `Entry` y values lose through `toFloat()`;
     * keys are the same indices used as `Entry` x values.
     */
    var selfProfits = SparseArray<Double>()
    var followProfits = SparseArray<Double>()
    // 各索引的当天自身收益/跟随收益
    var daySelfProfits = SparseArray<Double>()
    /**
     * The daily values exist only here; no `Entry` series is built from them.
     */
    var dayFollowProfits = SparseArray<Double>()

    companion object {
        // Because it reuses `fromFollowerResponse`, the empty model still gets `enabled = true`
        // and summary texts built from the default response's profit values.
        fun createEmptyFollower(): FollowerSubscribeModel = fromFollowerResponse(FollowerSubscribeResponse())

        fun fromFollowerResponse(data: FollowerSubscribeResponse): FollowerSubscribeModel {
            // A new model is built on every call, so results from earlier calls are never mixed
            // in.
            val model = FollowerSubscribeModel()
            model.totalProfitEntries.clear()
            model.selfProfitEntries.clear()
            model.followProfitEntries.clear()
            model.totalProfits.clear()
            model.selfProfits.clear()
            model.followProfits.clear()
            model.daySelfProfits.clear()
            model.dayFollowProfits.clear()
            model.timestamps.clear()
            // `enabled` is set to true whatever the response holds, including a null or empty
            // `charts` list.
            model.enabled = true

            // 统计区
            with(data) {
                val selfPercentageText = SpannableStringBuilder()
                val followPercentageText = SpannableStringBuilder()

                // 1) self_Profit 文案（正/负/零）
                if (selfProfit > 0) {
                    // Positive amounts are shown in `color_1fbb95` with no sign added.
                    selfPercentageText.append(
                        SpanUtils().append(DoubleUtil.format2DecimalAndSetCommaEndSmall(selfProfit, 12)).setBold()
                            .setTypeface(
                                Typeface.createFromAsset(
                                    FollowMeApp.instance.applicationContext.assets,
                                    "fonts/dinot_medium_ttf.ttf"
                                )
                            ).setForegroundColor(ResUtils.getColor(R.color.color_1fbb95)).appendLine()
                            .append(ResUtils.getString2(R.string.followtraders_non_follow_profit))
                            .setFontSize(11, true).create()
                    )
                } else if (selfProfit < 0) {
                    // For negatives the minus is added by hand and the formatter only gets
                    // `abs(selfProfit)`; for example, -12.5 becomes "-" followed by the formatted
                    // 12.5.
                    selfPercentageText.append(
                        SpanUtils().append(SpannableStringBuilder("-").append(DoubleUtil.format2DecimalAndSetCommaEndSmall(abs(selfProfit), 12))).setBold()
                            .setTypeface(
                                Typeface.createFromAsset(
                                    FollowMeApp.instance.applicationContext.assets,
                                    "fonts/dinot_medium_ttf.ttf"
                                )
                            ).setForegroundColor(ResUtils.getColor(R.color.color_eb4654)).appendLine()
                            .append(ResUtils.getString2(R.string.followtraders_non_follow_profit))
                            .setFontSize(11, true).create()
                    )
                } else {
                    // Zero lands here, and so does NaN, because NaN fails both comparisons; either
                    // way the neutral `color_333333` is used.
                    selfPercentageText.append(
                        SpanUtils().append(DoubleUtil.format2DecimalAndSetCommaEndSmall(selfProfit, 12)).setBold()
                            .setTypeface(
                                Typeface.createFromAsset(
                                    FollowMeApp.instance.applicationContext.assets,
                                    "fonts/dinot_medium_ttf.ttf"
                                )
                            ).setForegroundColor(ResUtils.getColor(R.color.color_333333)).appendLine()
                            .append(ResUtils.getString2(R.string.followtraders_non_follow_profit))
                            .setFontSize(11, true).create()
                    )
                }

                // 2) follow_Profit 文案（正/负/零）
                if (followProfit > 0) {
                    // The follow text uses the same three-way sign scheme as the self text, only
                    // with the follower label.
                    followPercentageText.append(
                        SpanUtils().append(DoubleUtil.format2DecimalAndSetCommaEndSmall(followProfit, 12)).setBold()
                            .setTypeface(
                                Typeface.createFromAsset(
                                    FollowMeApp.instance.applicationContext.assets,
                                    "fonts/dinot_medium_ttf.ttf"
                                )
                            ).setForegroundColor(ResUtils.getColor(R.color.color_1fbb95)).appendLine()
                            .append(ResUtils.getString2(R.string.followtraders_subscriber_revenuen_follower))
                            .setFontSize(11, true).create()
                    )
                } else if (followProfit < 0) {
                    followPercentageText.append(
                        SpanUtils().append(SpannableStringBuilder("-").append(DoubleUtil.format2DecimalAndSetCommaEndSmall(abs(followProfit), 12))).setBold()
                            .setTypeface(
                                Typeface.createFromAsset(
                                    FollowMeApp.instance.applicationContext.assets,
                                    "fonts/dinot_medium_ttf.ttf"
                                )
                            ).setForegroundColor(ResUtils.getColor(R.color.color_eb4654)).appendLine()
                            .append(ResUtils.getString2(R.string.followtraders_subscriber_revenuen_follower))
                            .setFontSize(11, true).create()
                    )
                } else {
                    followPercentageText.append(
                        SpanUtils().append(DoubleUtil.format2DecimalAndSetCommaEndSmall(followProfit, 12)).setBold()
                            .setTypeface(
                                Typeface.createFromAsset(
                                    FollowMeApp.instance.applicationContext.assets,
                                    "fonts/dinot_medium_ttf.ttf"
                                )
                            ).setForegroundColor(ResUtils.getColor(R.color.color_333333)).appendLine()
                            .append(ResUtils.getString2(R.string.followtraders_subscriber_revenuen_follower))
                            .setFontSize(11, true).create()
                    )
                }

                // Both texts are assigned on every call, because exactly one branch of each
                // if/else chain appends content.
                model.selfProfitText = selfPercentageText
                model.followProfitText = followPercentageText

                // 3) 折线图数据序列
                charts?.let { list ->
                    list.forEachIndexed { index, item ->
                        // 时间戳
                        val ts = try {
                            // If `item.date` cannot be turned into a `DateTime`, the error is
                            // printed and the current time is used, so `timestamps` still gains
                            // exactly one value per index and stays aligned with the entries.
                            DateTime(item.date).millis
                        } catch (e: Exception) {
                            e.printStackTrace()
                            System.currentTimeMillis()
                        }
                        model.timestamps.add(ts)

                        // The x value is the position, not the timestamp, so points are evenly
                        // spaced even when dates have gaps; for example, the third item gets x =
                        // 2f and its time is `timestamps[2]`.
                        val xValue = index.toFloat()
                        // Each of the three entries reads a different field of the same item, so a
                        // single x maps to total, self and follow values together.
                        val totalEntry = Entry(xValue, item.totalProfit.toFloat())
                        val selfEntry = Entry(xValue, item.selfProfit.toFloat())
                        val followEntry = Entry(xValue, item.followProfit.toFloat())
                        model.totalProfitEntries.add(totalEntry)
                        model.selfProfitEntries.add(selfEntry)
                        model.followProfitEntries.add(followEntry)

                        // `forEachIndexed` gives each index once, so every `put` adds a new key
                        // and never overwrites another point.
                        model.totalProfits.put(index, item.totalProfit)
                        model.selfProfits.put(index, item.selfProfit)
                        model.followProfits.put(index, item.followProfit)
                        // The daily profits are stored under the same index, so a selected x looks
                        // up both cumulative and daily values with one key.
                        model.daySelfProfits.put(index, item.daySelfProfit)
                        model.dayFollowProfits.put(index, item.dayFollowProfit)
                    }
                }

            }
            // With a null `charts`, the model returns with texts filled but all series and arrays
            // empty.
            return model
        }
    }
}
