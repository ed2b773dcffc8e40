/*
 * Turns an OrderPositionResponse into a flat list of expandable tree nodes for a trade-order list.
 * create copies the response-level fields into a new OrderViewModel and can put a summary header
 * first. Then, for each order item, it builds a header node and attaches one detail node as that
 * header's child. Headers carry the title, profit, colors, buy/sell badge, price range and pip
 * distance. Detail nodes carry labeled rows whose set and order depend on mode: 1 shows only the
 * open price and 0 adds close time and close price.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import android.graphics.Color

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.utils.ArithUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.componentfollowtraders.R

import java.util.ArrayList

import kotlin.math.pow

import org.joda.time.DateTime

/**
 * Result holder filled by create: nodes is what gets displayed, and the other fields are copied
 * straight from the response.
 */
class OrderViewModel {
    /**
     * Copied from OrderPositionResponse.total; it is not derived from the size of nodes, so the
     * two can differ.
     */
    var total = 0
    var nodes: MutableList<BaseNode> = ArrayList()
    /**
     * Offset passed to TimeUtils.formatDateWithOffset for every time shown in headers and details.
     */
    var brokerTimeZone = 0
    /**
     * Copied from the response's subscription and hiding flags; nothing in this class reads them.
     */
    var hasSubscribed = false
    var hiding = false

    companion object {
        /**
         * Id given to the summary header, which stands for no single trade, while order headers
         * and details use tradeID as their id.
         */
        const val EMPTY_ID = "-1"
        /**
         * Builds the whole node list in one pass. The same mode is passed to both header and
         * detail builders, so both must agree on what 1 and 0 mean.
         */
        fun create(
            data: OrderPositionResponse,
            mode: Int,
            currentNickName: String,
            accountIndex: Int,
            addSummary: Boolean = true
        ): OrderViewModel {
            // The list is created before the model and assigned by reference, so the nodes added
            // after apply still end up in model.nodes.
            val nodes = ArrayList<BaseNode>()
            val model = OrderViewModel().apply {
                total = data.total
                brokerTimeZone = data.brokerTimeZone
                hasSubscribed = data.isHasSubscribed
                hiding = data.isHiding()
                this.nodes = nodes
            }
            // When present, the summary is always the first node and is followed by one header per
            // item, in the order of data.items.
            if (addSummary) {
                nodes.add(createSummaryHeader(data, mode))
            }
            (data.items ?: emptyList()).forEach {
                // Each item is passed to createHeaderModel before createDetailModel. The header
                // step writes bid or ask into the item, so the detail node's setOrder gets the
                // already changed item.
                val header = createHeaderModel(it, mode, data.brokerTimeZone)
                // Safe call: if the header has no child list, the detail node is not added, and
                // the header is still added below.
                header.childNode?.add(
                    createDetailModel(
                        it,
                        mode,
                        data.brokerTimeZone,
                        currentNickName,
                        accountIndex
                    )
                )
                // Only headers go into the flat list; details live under them as children.
                nodes.add(header)
            }
            return model
        }

        /**
         * Header for account totals: total lots as the title, a grey lots label, total profit
         * colored by sign, and no buy/sell badge or price range.
         */
        fun createSummaryHeader(data: OrderPositionResponse, mode: Int): OrderHeaderModel {
            return OrderHeaderModel(EMPTY_ID).apply {
                setTitle(
                        SpanUtils().append(DoubleUtil.format2DecimalAndSetCommaEndSmall(data.totalLots, 12))
                                .setBold()
                                .create()
                )
                setNumber(
                        SpanUtils().append(ResUtils.getString(R.string.followtraders_trade_amount_lots))
                                .setForegroundColor(ResUtils.getColor(R.color.color_grey_999999))
                                .create()
                )
                // Sets the badge to not-buy with white color, empty text and background resource
                // 0, so no badge content shows for the summary.
                setBuy(false)
                buyColor = Color.WHITE
                buyText = ""
                buyBgRes = 0
                setProfit(
                        SpanUtils().append(DoubleUtil.format2DecimalAndSetCommaEndSmall(data.totalProfit, 12))
                                .setBold()
                                .create()
                )
                // Colors by sign: for example, -3.5 picks color_EB4E5C, 2.0 picks color_1fbb95,
                // and exactly 0.0 gets the neutral color_333333.
                profitColor = when {
                    data.totalProfit < 0 -> ResUtils.getColor(R.color.color_EB4E5C)
                    data.totalProfit > 0 -> ResUtils.getColor(R.color.color_1fbb95)
                    else -> ResUtils.getColor(R.color.color_333333)
                }
                // Mode 1 picks the position title string; every other mode, including 0, uses the
                // USD profit label.
                point = when (mode) {
                    1 -> ResUtils.getString(R.string.followtraders_profit_position_title)
                    else -> ResUtils.getString(R.string.profit_usd)
                }
                setRightTextColor(ResUtils.getColor(R.color.color_grey_999999))
                // Empty range, so the price-range slot shows nothing for the summary.
                setRange("")
            }
        }

        /**
         * Builds one order header. Balance and credit entries become deposit or withdrawal rows
         * with a date. Every other cmd becomes a trade row with symbol, side, volume, prices and
         * pip distance.
         */
        fun createHeaderModel(
            data: OrderPositionResponse.TradePositionOrder,
            mode: Int,
            timeZone: Int
        ): OrderHeaderModel {
            return OrderHeaderModel(data.tradeID.toString()).apply {
                // Cash movements are recognized only by the Balance and Credit reply values; any
                // other cmd goes down the trade branch.
                var isBalanceOrCredit =
                    data.cmd == Constants.OrdersOfFollowTrade.TradeReply.Balance.value ||
                    data.cmd == Constants.OrdersOfFollowTrade.TradeReply.Credit.value
                if (isBalanceOrCredit) {
                    setProfit(
                            SpanUtils()
                                    .append(DoubleUtil.format2DecimalAndSetCommaEndSmall(data.profit, 12))
                                    .setBold()
                                    .create()
                    )
                    profitColor = when {
                        data.profit < 0 -> ResUtils.getColor(R.color.color_EB4E5C)
                        data.profit > 0 -> ResUtils.getColor(R.color.color_1fbb95)
                        else -> ResUtils.getColor(R.color.color_333333)
                    }
                    // Cash rows clear the side and hide the badge, since they have no buy or sell
                    // direction.
                    setBuy(null)
                    setShowBuy(false)
                    // The sign of profit picks the title, and zero counts as a deposit.
                    if (data.profit >= 0) {
                        setTitle(
                                SpanUtils().append(ResUtils.getString(R.string.deposit)).setBold().create()
                        )
                    } else {
                        setTitle(
                                SpanUtils().append(ResUtils.getString(R.string.withdraw_money)).setBold().create()
                        )
                    }
                    // openTime is in seconds and is multiplied by 1000 to get the milliseconds
                    // DateTime expects, then shown in the broker's offset.
                    setNumber(
                            TimeUtils.formatDateWithOffset(
                                    DateTime(data.openTime * 1000L).toDate(),
                                    timeZone,
                                    "dd MMM yyyy, HH:mm:ss"
                            )
                    )
                } else {
                    // Trade branch: the raw item and symbol are stored on the header before the
                    // display fields are built from it.
                    setOrder(data)
                    setSymbol(data.symbol)
                    // Prefers the standardized symbol from ex when it is non-empty, otherwise the
                    // raw symbol, and an empty string if both are null.
                    setTitle(
                            SpanUtils()
                                    .append(
                                            if (data.ex?.standardSymbol.isNullOrEmpty()) {
                                                data.symbol ?: ""
                                            } else {
                                                data.ex?.standardSymbol ?: ""
                                            }
                                    )
                                    .setBold()
                                    .create()
                    )
                    // True only when cmd equals the Buy reply value; any other cmd gives false.
                    setBuy(data.cmd == Constants.OrdersOfFollowTrade.TradeReply.Buy.value)
                    setProfit(
                            SpanUtils()
                                    .append(DoubleUtil.format2DecimalAndSetCommaEndSmall(data.profit, 12))
                                    .setBold()
                                    .create()
                    )
                    profitColor = when {
                        data.profit < 0 -> ResUtils.getColor(R.color.color_EB4E5C)
                        data.profit > 0 -> ResUtils.getColor(R.color.color_1fbb95)
                        else -> ResUtils.getColor(R.color.color_333333)
                    }
                    // The right-side text takes the same color as the profit, so a losing trade
                    // shows both in color_EB4E5C.
                    setRightTextColor(profitColor)
                    // Volume with two decimals, followed by a literal " Lots" suffix, all in
                    // color_333333.
                    setNumber(
                            SpanUtils()
                                    .append(DoubleUtil.format2Decimal(data.volume))
                                    .setBold()
                                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                    .append(" Lots")
                                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                    .create()
                    )
                    // With positive digits, prices are formatted to the instrument's precision;
                    // with zero or negative digits, the raw Double text is used.
                    if (data.digits > 0) {
                        openPrice = StringUtils.getStringByDigits(data.openPrice.toString(), data.digits)
                        closePrice = StringUtils.getStringByDigits(data.closePrice.toString(), data.digits)
                    } else {
                        openPrice = data.openPrice.toString()
                        closePrice = data.closePrice.toString()
                    }
                    // Mode 1 shows only the open price; any other mode shows "open - close".
                    setRange(
                            when (mode) {
                                1 -> SpanUtils()
                                        .append(openPrice ?: "")
                                        .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                        .create()
                                else -> SpanUtils()
                                        .append(openPrice ?: "")
                                        .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                        .append(" - ")
                                        .append(closePrice ?: "")
                                        .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                        .create()
                            }
                    )
                    // 计算点数
                    val pow = 10.0.pow(data.digits - 1)
                    // pow is 10^(digits-1). For example, with digits 5, pow is 10000, and an open
                    // of 1.10000 with a close of 1.10250 gives 0.0025 × 10000 = 25 pips. With
                    // digits 3, pow is 100, and 150.000 to 150.250 also gives 25.
                    val pip: Double
                    // cmd 0 measures close minus open and writes closePrice into the item's bid.
                    // Any other cmd measures open minus close and writes it into ask, so a move
                    // against the position comes out negative.
                    if (data.cmd == 0) {
                        data.bid = data.closePrice.toString()
                        pip = ArithUtils.mul(ArithUtils.sub(data.closePrice, data.openPrice), pow)
                    } else {
                        data.ask = data.closePrice.toString()
                        pip = ArithUtils.mul(ArithUtils.sub(data.openPrice, data.closePrice), pow)
                    }
                    // Rounded to two decimals before formatting, then given a " pips" suffix.
                    point = "${DoubleUtil.formatNormal(DoubleUtil.round2Decimal(pip), 2)} pips"
                    // Reads isBuy after setBuy above, so this must stay after that call. Only true
                    // picks the buy color; false or null falls to white.
                    buyColor = if (isBuy == true) {
                        ResUtils.getColor(R.color.color_576780)
                    } else {
                        Color.WHITE
                    }
                    // Same rule as the color: anything but true shows the sell text.
                    buyText = when (isBuy) {
                        true -> ResUtils.getString(R.string.buy_upper_case)
                        else -> ResUtils.getString(R.string.sell_upper_case)
                    }
                    // Badge background follows the same true-versus-else split as the text and
                    // color.
                    buyBgRes = when (isBuy) {
                        true -> R.drawable.shape_trader_order_buy_icon_new
                        else -> R.drawable.shape_trader_order_sell_icon_new
                    }
                }
            }
        }

        /**
         * Builds the expandable detail under a trade header: a list of labeled rows picked by
         * mode, plus the source order stored at the end.
         */
        fun createDetailModel(
            orderItem: OrderPositionResponse.TradePositionOrder,
            mode: Int,
            timeZone: Int,
            currentNickName: String,
            accountIndex: Int
        ): OrderDetailModel {
            return OrderDetailModel(orderItem.tradeID.toString()).apply {
                setSymbol(orderItem.symbol)
                openPrice = orderItem.openPrice
                // brokerId is set only when ex exists; otherwise it keeps whatever default
                // OrderDetailModel has.
                orderItem.ex?.let { brokerId = it.traderBrokerID }
                // detailList holds the same list reference, so rows added below appear in it
                // without being assigned again.
                val list = ArrayList<OrderDetailItemModel>()
                detailList = list
                // Mode 1 and mode 0 fill rows in different orders, and mode 0 adds a close-time
                // row. Any other mode leaves the list empty, but the order is still stored.
                when (mode) {
                    1 -> {
                        list.add(
                                OrderDetailItemModel(
                                        ResUtils.getString(R.string.order_number),
                                        orderItem.tradeID.toString()
                                )
                        )
                        // Exactly 0.0 is written as "0.00"; any other value goes through the
                        // comma-grouping formatter.
                        list.add(
                                OrderDetailItemModel(
                                        ResUtils.getString(R.string.swap),
                                        if (orderItem.swap == 0.0) "0.00" else DoubleUtil.format2DecimalAndSetComma(
                                                orderItem.swap
                                        )
                                )
                        )
                        // Open time, from seconds to milliseconds, in the broker offset, in the
                        // same pattern the cash header uses.
                        list.add(
                                OrderDetailItemModel(
                                        ResUtils.getString(R.string.kcsj),
                                        TimeUtils.formatDateWithOffset(
                                                DateTime(orderItem.openTime * 1000L).toDate(),
                                                timeZone,
                                                "dd MMM yyyy, HH:mm:ss"
                                        )
                                )
                        )
                        list.add(
                                OrderDetailItemModel(
                                        ResUtils.getString(R.string.commission),
                                        if (orderItem.commission == 0.0) "0.00" else DoubleUtil.format2DecimalAndSetComma(
                                                orderItem.commission
                                        )
                                )
                        )
                        // If ex is null or has no trader name, the row shows the current user's
                        // nickname and the caller's accountIndex instead of the copied trader's.
                        if (orderItem.ex?.traderName.isNullOrEmpty()) {
                            list.add(
                                    OrderDetailItemModel(
                                            ResUtils.getString(R.string.kaicang),
                                            currentNickName,
                                            "#${accountIndex}"
                                    )
                            )
                        } else {
                            list.add(
                                    OrderDetailItemModel(
                                            ResUtils.getString(R.string.kaicang),
                                            orderItem.ex?.traderName.toString(),
                                            "#${orderItem.ex?.traderAccountIndex}"
                                    )
                            )
                        }
                        // A take-profit of zero or below counts as unset and shows "--"; otherwise
                        // it is formatted to the instrument's digits.
                        val tp =
                            if (orderItem.tp <= 0) "--" else StringUtils.getStringByDigits(
                                    orderItem.tp.toString(),
                                    orderItem.digits
                            )
                        list.add(
                                OrderDetailItemModel(
                                        ResUtils.getString(R.string.tp_upper_case),
                                        tp
                                )
                        )
                        // Shown as "<standard lots>FLots/<volume>Lots". The standard part becomes
                        // "--" when ex is null, while volume is always shown.
                        list.add(
                                OrderDetailItemModel(
                                        ResUtils.getString(R.string.trade_amount),
                                        "${orderItem.ex?.let { DoubleUtil.format2Decimal(it.standardLots) } ?: "--"}FLots/${DoubleUtil.format2Decimal(
                                                orderItem.volume
                                        )}Lots"
                                )
                        )
                        // Same rule as take-profit: zero or below shows "--".
                        val sl =
                            if (orderItem.sl <= 0) "--" else StringUtils.getStringByDigits(
                                    orderItem.sl.toString(),
                                    orderItem.digits
                            )
                        list.add(
                                OrderDetailItemModel(
                                        ResUtils.getString(R.string.sl_upper_case),
                                        sl
                                )
                        )
                    }
                    // Mode 0 rows, in order: order number, swap, open time, commission, close
                    // time, take-profit, opener, stop-loss, trade amount.
                    0 -> {
                        list.add(
                                OrderDetailItemModel(
                                        ResUtils.getString(R.string.order_number),
                                        orderItem.tradeID.toString()
                                )
                        )
                        list.add(
                                OrderDetailItemModel(
                                        ResUtils.getString(R.string.swap),
                                        if (orderItem.swap == 0.0) "0.00" else DoubleUtil.format2DecimalAndSetComma(
                                                orderItem.swap
                                        )
                                )
                        )
                        list.add(
                                OrderDetailItemModel(
                                        ResUtils.getString(R.string.kcsj),
                                        TimeUtils.formatDateWithOffset(
                                                DateTime(orderItem.openTime * 1000L).toDate(),
                                                timeZone,
                                                "dd MMM yyyy, HH:mm:ss"
                                        )
                                )
                        )
                        list.add(
                                OrderDetailItemModel(
                                        ResUtils.getString(R.string.commission),
                                        if (orderItem.commission == 0.0) "0.00" else DoubleUtil.format2DecimalAndSetComma(
                                                orderItem.commission
                                        )
                                )
                        )
                        // Close time, converted and formatted in the same way as open time.
                        list.add(
                                OrderDetailItemModel(
                                        ResUtils.getString(R.string.pcsj),
                                        TimeUtils.formatDateWithOffset(
                                                DateTime(orderItem.closeTime * 1000L).toDate(),
                                                timeZone,
                                                "dd MMM yyyy, HH:mm:ss"
                                        )
                                )
                        )
                        val tp =
                            if (orderItem.tp <= 0) "--" else StringUtils.getStringByDigits(
                                    orderItem.tp.toString(),
                                    orderItem.digits
                            )
                        list.add(
                                OrderDetailItemModel(
                                        ResUtils.getString(R.string.tp_upper_case),
                                        tp
                                )
                        )
                        // Same opener fallback as in mode 1: the current user's nickname and
                        // accountIndex when no trader name is present.
                        if (orderItem.ex?.traderName.isNullOrEmpty()) {
                            list.add(
                                    OrderDetailItemModel(
                                            ResUtils.getString(R.string.kaicang),
                                            currentNickName,
                                            "#${accountIndex}"
                                    )
                            )
                        } else {
                            list.add(
                                    OrderDetailItemModel(
                                            ResUtils.getString(R.string.kaicang),
                                            orderItem.ex?.traderName.toString(),
                                            "#${orderItem.ex?.traderAccountIndex}"
                                    )
                            )
                        }
                        val sl =
                            if (orderItem.sl <= 0) "--" else StringUtils.getStringByDigits(
                                    orderItem.sl.toString(),
                                    orderItem.digits
                            )
                        list.add(
                                OrderDetailItemModel(
                                        ResUtils.getString(R.string.sl_upper_case),
                                        sl
                                )
                        )
                        // In mode 0 the trade amount is the last row, while in mode 1 it sits
                        // before stop-loss.
                        list.add(
                                OrderDetailItemModel(
                                        ResUtils.getString(R.string.trade_amount),
                                        "${orderItem.ex?.let { DoubleUtil.format2Decimal(it.standardLots) } ?: "--"}FLots/${DoubleUtil.format2Decimal(
                                                orderItem.volume
                                        )}Lots"
                                )
                        )
                    }
                    else -> {
                    }
                }
                // Stores the item after the rows are built. When called from create, it carries
                // the bid or ask that createHeaderModel has already written into it.
                setOrder(orderItem)
            }
        }
    }
}
