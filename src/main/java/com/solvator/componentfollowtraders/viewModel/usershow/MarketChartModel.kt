/*
 * Builds a pie chart of lots per symbol with at most ten slices: the nine largest totals, plus one
 * "others" slice when there are more than nine items. `fromLotsResponse` sorts `data.charts` in
 * place by descending `total`, sums all totals and the tail in one pass, then creates a `PieEntry`
 * and a two-line styled label for each shown slice. Labels are stored in `symbolContents` under
 * the same name the slice uses, so a selected slice's label can be looked up by that name.
 * `createEmptyChart` returns a model with no slices, and `enabled` left at its default.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.chart.MarketLotsResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import com.github.mikephil.charting.data.PieEntry
import java.io.Serializable

/**
 * 饼图 模型
 */
class MarketChartModel : BaseViewModel(), Serializable {

    /**
     * Slices keep the sorted order, largest first, with "others" last when it exists.
     */
    var pieEntries = mutableListOf<PieEntry>()
    // 每个 symbol 的显示文本内容（格式化好的 SpannableStringBuilder）
    val symbolContents = mutableMapOf<String, CharSequence>()

    companion object {
        /**
         * 构建空的饼图模型
         */
        fun createEmptyChart() = MarketChartModel()

        /**
         * 由后端返回的市场手数数据构建饼图模型
         */
        fun fromLotsResponse(data: MarketLotsResponse): MarketChartModel {
            val model = MarketChartModel()
            model.pieEntries.clear()
            model.symbolContents.clear()
            model.enabled = true

            // 按 total 降序排序
            if (data.charts.size > 1) {
                // The sort changes the caller's response list itself, not a copy.
                data.charts.sortByDescending { it.total }
            }

            // 汇总总和与“其他”求和
            var totalSum = 0.0
            var othersSum = 0.0
            // `totalSum` covers every item, while `othersSum` only adds items from index 9 onward;
            // with 12 items, `othersSum` is the sum of the 10th, 11th and 12th.
            for ((index, item) in data.charts.withIndex()) {
                totalSum += item.total
                if (index >= 9) {
                    othersSum += item.total
                }
            }

            // 显示前9个直接分项
            for ((index, item) in data.charts.withIndex()) {
                if (index < 9) {
                    model.pieEntries.add(PieEntry(item.total.toFloat(), item.symbol))

                    // A zero total would divide by zero, so the percentage falls back to the fixed
                    // "0.00%".
                    val percent = if (totalSum != 0.0) {
                        DoubleUtil.formatPercentage(item.total / totalSum)
                    } else {
                        "0.00%"
                    }
                    val amountText = DoubleUtil.format3DecimalAndSetComma(item.total) + " Flots (" + percent + ")"
                    val content = SpanUtils()
                        .appendLine(item.symbol.toString())
                        .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                        .append(amountText)
                        .setBold()
                        .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                        .create()
                    // If two items share a symbol, both slices stay but the later label replaces
                    // the earlier one in the map.
                    model.symbolContents[item.symbol] = content
                }
            }

            // 其他项合并为“其他”
            if (data.charts.size > 9) {
                val name = ResUtils.getString2(R.string.others)
                model.pieEntries.add(PieEntry(othersSum.toFloat(), name))
                val percent = if (totalSum != 0.0) DoubleUtil.formatPercentage(othersSum / totalSum) else "0.00%"
                val amountText = DoubleUtil.format3DecimalAndSetComma(othersSum) + " Flots (" + percent + ")"
                val content = SpanUtils()
                    .appendLine(ResUtils.getString2(R.string.others))
                    .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                    .append(amountText)
                    .setBold()
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .create()
                // Stored under the localized "others" string, the same name the slice was given,
                // so lookup by slice name finds it.
                model.symbolContents[name] = content
            }

            return model
        }
    }
}
