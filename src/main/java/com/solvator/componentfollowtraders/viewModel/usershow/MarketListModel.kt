/*
 * Converts a market-positions response into list rows, one `TradeInfoItemBean` per chart item,
 * keeping response order. The largest `lots` across all items is found first, so every row's
 * `ScoreItemInfo` carries the same `maxLots` alongside its own long, short and total lots. Each
 * row also gets a two-line buy/sell detail text and a profit text coloured by sign.
 * `createEmptyList` passes an empty `charts` list, so the result has no items.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.chart.MarketListResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.ScoreItemInfo
import com.solvator.componentfollowtraders.viewModel.TradeInfoItemBean
import java.io.Serializable
import kotlin.math.abs

/**
 * Market Positions 列表模型
 *
 * 将 MarketListResponse 转换为列表数据：
 *  - 从 charts 中找出最大手数
 *  - 每条记录封装为 TradeInfoItemBean，并附带 ScoreItemInfo
 */
class MarketListModel : BaseViewModel(), Serializable {

    /**
     * Holds one bean per chart item, in response order.
     */
    var items = arrayListOf<TradeInfoItemBean>()

    companion object {
        fun createEmptyList(): MarketListModel {
            // `charts` is set to an empty list explicitly, so the loop below runs zero times and
            // `maxLots` falls back to 0.0.
            val empty = MarketListResponse().apply { charts = arrayListOf() }
            return fromListResponse(empty)
        }

        fun fromListResponse(data: MarketListResponse): MarketListModel {
            val model = MarketListModel()
            // 使用 maxByOrNull() 从集合中找到最大值元素。
            // 如果有多个元素都是最大值，则返回具有该最大值的第一个元素，
            // 如果集合为空，则返回 null。
            val maxLots = data.charts.maxByOrNull { it.lots }?.lots ?: 0.0

            // `maxLots` is worked out before this loop, so every row can compare its lots against
            // the same maximum.
            data.charts.forEach {
                val info = ScoreItemInfo()
                info.longLots = it.longX
                info.shortLots = it.shortX
                info.lots = it.lots
                info.maxLots = maxLots
                // The total is shown with three decimals; the detail text below uses the same
                // precision for the long and short lots.
                info.lotsText = DoubleUtil.formatDecimal(it.lots, 3)

                // The first line is the buy label with the long lots and the second is the sell
                // label with the short lots, each amount bold in `color_333333`.
                info.lotsDetail =
                    SpanUtils().append(ResUtils.getString2(R.string.trade_buy_in)).append(": ")
                        .append("${DoubleUtil.formatDecimal(info.longLots, 3)} Flots").setBold()
                        .setForegroundColor(ResUtils.getColor(R.color.color_333333)).appendLine()
                        .append(ResUtils.getString2(R.string.trade_sell_out)).append(": ")
                        .append("${DoubleUtil.formatDecimal(info.shortLots, 3)} Flots").setBold()
                        .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                        .create()

                model.items.add(
                    TradeInfoItemBean(
                        it.symbol,
                        if (it.profit >= 0) {
                            // A profit of exactly zero also takes this branch and is shown in the
                            // positive colour.
                            SpanUtils().append(DoubleUtil.format2DecimalAndSetCommaEndSmall(it.profit, 12))
                                    .setForegroundColor(ResUtils.getColor(R.color.color_1fbb95))
                                    .create()
                        } else {
                            // For negatives the minus is written by hand and the absolute value is
                            // formatted, so -3.2 shows as "-" followed by the formatted 3.2.
                            SpanUtils().append("-${DoubleUtil.format2DecimalAndSetCommaEndSmall(abs(it.profit), 12)}")
                                    .setForegroundColor(ResUtils.getColor(R.color.color_EB4E5C))
                                    .create()
                        },
                        TradeInfoItemBean.TYPE_SCORE,
                        scoreItemInfo = info
                    )
                )
            }

            // The `SpannableStringBuilder` texts are built once here and held in the beans.
            return model
        }
    }
}
