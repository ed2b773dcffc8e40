/*
 * Displays a list of order header and detail nodes and refreshes the header rows in place when
 * price or profit events arrive. updatePrice and updateProfit each walk the adapter's data list
 * and rewrite display fields on matching OrderHeaderModel nodes through the private update
 * helpers. Those fields are the pips text, the colours, the current price and the profit. Each
 * method then collects the indices it touched and notifies only those rows. Both methods change
 * the shared data nodes directly, and errors in either pipeline are only printed.
 */
package com.solvator.componentfollowtraders.adapter

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.LoadMoreModule
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.SignalEventResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.OnlineTradeUtil
import com.solvator.basiclib.utils.OnlineTradeUtils
import com.solvator.basiclib.utils.StringUtils
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.provider.UserChildNodeProvider
import com.solvator.componentfollowtraders.provider.UserRootNodeProvider
import com.solvator.componentfollowtraders.viewModel.usershow.OrderDetailModel
import com.solvator.componentfollowtraders.viewModel.usershow.OrderHeaderModel
import com.solvator.quickadapter.NodeAdapterWrap
import io.reactivex.Observable

class UserOrderAdapter(data: MutableList<out BaseNode>) : NodeAdapterWrap(data), LoadMoreModule {
    var currentPosition: Int? = 0

    private fun formatCurrentPrice(
        context: Context,
        order: OrderPositionResponse.TradePositionOrder,
        body: PriceEventResponse
    ): CharSequence {
        val digits = order.digits
        // The bid is shown when the order's cmd is 0 and the ask for any other cmd, formatted to
        // the order's digits.
        return if (order.cmd == 0) {
            StringUtils.getStringByDigits(body.bid, digits)
        } else {
            StringUtils.getStringByDigits(body.ask, digits)
        }
    }

    /**
     * A header is refreshed only when it holds an order and its symbol equals the event's
     * offersymb. Otherwise this returns false, so updatePrice leaves that row out of the notified
     * positions.
     */
    private fun updateOrderPrice(model1: OrderHeaderModel, body: PriceEventResponse): Boolean {

        val offersymb = model1.symbol
        val symbl = body.offersymb
        val order = model1.order

        if (order != null && offersymb == symbl) {

            val point = OnlineTradeUtil.getPoint(
                order,
                body
            )
            // The pip value is rounded to two decimals and then formatted to two places with a "
            // pips" suffix.
            model1.point = DoubleUtil.formatNormal(DoubleUtil.round2Decimal(point), 2) + " pips"
            // The colour follows the sign of the pips: negative uses color_EB4E5C, positive uses
            // color_1fbb95, and exactly zero uses color_333333.
            model1.pointColor = when {
                point < 0.0 -> {
                    ResUtils.getColor(R.color.color_EB4E5C)
                }
                point > 0.0 -> {
                    ResUtils.getColor(R.color.color_1fbb95)
                }
                else -> {
                    ResUtils.getColor(R.color.color_333333)
                }
            }
            // range takes the open price as it is; nothing is computed from the event here.
            model1.range = model1.openPrice
            model1.currentPrice =
                formatCurrentPrice(context, order, body)
            return true
        }
        return false
    }

    /**
     * Unlike updateOrderPrice, this takes the quote as strings and chooses bid or ask by
     * model1.isBuy rather than by order.cmd. There is no symbol check, so it always returns true.
     */
    private fun updateOrderQuote(
        model1: OrderHeaderModel,
        ask: String,
        bid: String,
        buy: Boolean,
        digits: Int,
        openPrice: Double
    ): Boolean {

        val point = OnlineTradeUtils.getPoint(
            ask,
            bid,
            buy,
            digits,
            openPrice
        )
        model1.point = DoubleUtil.format2Decimal(point) + " pips"
        model1.pointColor = when {
            point < 0.0 -> {
                ResUtils.getColor(R.color.color_EB4E5C)
            }
            point > 0.0 -> {
                ResUtils.getColor(R.color.color_1fbb95)
            }
            else -> {
                ResUtils.getColor(R.color.color_333333)
            }
        }
        model1.range = model1.openPrice
        // A null isBuy counts as not buying, so the ask is shown.
        model1.currentPrice =
            if (model1.isBuy == true) StringUtils.getStringByDigits(
                bid,
                digits
            ) else StringUtils.getStringByDigits(
                ask,
                digits
            )
        return true
    }

    private fun updateOrderProfit(model1: OrderHeaderModel, profit1: Double) {
        // Profit is rendered as a bold span. Its colour follows the same sign rule as the pips,
        // with zero mapped to color_333333.
        model1.profit =
            SpanUtils().append(DoubleUtil.format2DecimalAndSetCommaEndSmall(profit1, 12))
                .setBold().create()

        model1.profitColor = when {
            profit1 < 0.0 -> {
                ResUtils.getColor(R.color.color_EB4E5C)
            }
            profit1 > 0.0 -> {
                ResUtils.getColor(R.color.color_1fbb95)
            }
            else -> {
                ResUtils.getColor(R.color.color_333333)
            }
        }
    }

    /**
     * 这里把 根节点通过[NodeAdapterWrap.addFullSpanNodeProvider]加入
     * 而子节点通过[NodeAdapterWrap.addNodeProvider]，可设置多个子节点类型
     */
    init {
        addFullSpanNodeProvider(UserRootNodeProvider())
        addNodeProvider(UserChildNodeProvider())
    }

    /**
     * 实现此方法，用来判断Item的类型，不然默认只加载第一类样式
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // Nodes of any other class get -1 as their item type.
        return when (data[position]) {
            is OrderHeaderModel -> TYPE_HEADER
            is OrderDetailModel -> TYPE_DETAIL
            else -> -1
        }

    }

    /**
     * The Disposable returned by subscribe is not stored, which is why the CheckResult lint
     * warning is suppressed.
     */
    @SuppressLint("CheckResult")
    fun updatePrice(body: PriceEventResponse) {
        Observable.just(body)
            .map {
                val positions = arrayListOf<Int>()
                // Every header node is checked, so several rows sharing the event's symbol are all
                // updated in one pass.
                data.forEachIndexed { position, baseNode ->
                    val model1 = baseNode as? OrderHeaderModel
                    if (model1 != null && updateOrderPrice(model1, body)) {
                        positions.add(position)
                    }
                }
                positions
            }
            .applySchedulers()
            .subscribe({
                // Data indices exclude header views, so each one is shifted. For example, data
                // index 3 with one header view notifies adapter position 4.
                it.forEachIndexed { index, i ->
                    notifyItemChanged(i + headerLayoutCount)
                }
            }, {
                it.printStackTrace()
            })
    }

    @SuppressLint("CheckResult")
    fun updateProfit(body: SignalEventResponse?) {
        // If body or its newSocketSignalResponse is null, nothing runs and no row is notified.
        body?.newSocketSignalResponse?.let { socketSignalResponse ->
            Observable.just(socketSignalResponse)
                .map { newSocketSignalResponse ->
                    val positions = arrayListOf<Int>()
                    //首项订单ID为 -1 时，更新为账户资产的收益
                    if (data.isNotEmpty()) {
                        (data[0] as? OrderHeaderModel)?.let { headerModel ->
                            if (headerModel.orderId == "-1") {
                                // The account profit is applied only when asset is present, and
                                // data[0] is then reported as position 0.
                                newSocketSignalResponse.asset?.let { asset ->
                                    updateOrderProfit(headerModel, asset.profit)
                                    positions.add(0)
                                }
                            }
                        }
                    }
                    // Each position asset is matched by comparing its tradeID, turned into a
                    // string, with orderId. find returns only the first matching node, so only
                    // that node is updated.
                    newSocketSignalResponse.asset?.positionAssets?.forEach { profitData ->
                        data.find {
                            it is OrderHeaderModel && it.orderId == profitData.tradeID.toString()
                        }
                            ?.let {
                                //更新UI
                                (it as? OrderHeaderModel)?.let { headerModelData ->
                                    headerModelData.order?.let { order ->
                                        order.profit = profitData.profit
                                        // order.profit is written before formatting, so the stored
                                        // order also keeps the latest profit.
                                        updateOrderProfit(
                                            headerModelData,
                                            order.profit
                                        )
                                        // Without a quote, only the profit fields change and the
                                        // pips and current price keep their old values.
                                        profitData.quote?.let { quote ->
                                            updateOrderQuote(
                                                headerModelData,
                                                quote.ask.toString(),
                                                quote.bid.toString(),
                                                headerModelData.isBuy == true,
                                                order.digits,
                                                order.openPrice
                                            )
                                        }
                                    }
                                }
                                // The index is recorded whenever a node matched, even if its order
                                // is null. Two assets with the same tradeID add the same index
                                // twice, and that row is notified twice.
                                positions.add(data.indexOf(it))
                            }
                    }
                    positions
                }
                .applySchedulers()
                .subscribe({
                    it.forEachIndexed { index, i ->
                        notifyItemChanged(i + headerLayoutCount)
                    }
                }, {
                    it.printStackTrace()
                })
        }
    }

    companion object {
        /**
         * TYPE_HEADER and TYPE_DETAIL are the values getItemType returns for header and detail
         * nodes.
         */
        const val TYPE_ROOT = 0
        const val TYPE_HEADER = 1
        const val TYPE_DETAIL = 2
    }
}
