/*
 * Shows orders as a tree of head nodes with order-detail child nodes, and keeps the shown rows
 * current from live quotes and account signals. The owner sets the order type, whether operations
 * are allowed and whether live updates apply. updatePrice and updateSignal act only when live
 * updates are on and the event's order type equals the one set here. Price events rewrite the
 * current price of detail rows of that symbol; signal events rewrite the profit shown on heads.
 * Operation clicks on a detail row go to the OnClickListener set by the owner.
 */
package com.solvator.componenttrade.ui.adapter

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.LoadMoreModule
import com.solvator.basiclib.data.viewmodel.CustomOrderDetailItemBean
import com.solvator.basiclib.data.viewmodel.SubscribeOrderDetailItemBean
import com.solvator.basiclib.data.viewmodel.SubscribeOrderHeadItemBean
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.SignalEventResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componenttrade.R
import com.solvator.componenttrade.widget.traderOrderView.TraderOrderOperateButtonNew
import com.solvator.componenttrade.ui.provider.OrderChildNodeProvider
import com.solvator.componenttrade.ui.provider.OrderRootNodeProvider
import com.solvator.quickadapter.NodeAdapterWrap

class NewOrderDetailAdapter(data: List<BaseNode>) : NodeAdapterWrap(data), LoadMoreModule {
    /** 父节点type*/
    var rootStyle: Int? = 1
    /** 子节点type*/
    var childStyle: Int? = 0

    /** 是否EA交易*/
    var isEA: Boolean? = false

    companion object {
        const val TYPE_HEAD = 1
        const val TYPE_DETAIL = 2
    }

    /**
     * The providers get rootStyle and childStyle as they are now, 1 and 0, because the property
     * initializers above run before this block; assigning those properties later does not reach
     * the providers.
     */
    init {
        addFullSpanNodeProvider(OrderRootNodeProvider(rootStyle)) //1
        addNodeProvider(OrderChildNodeProvider(rootStyle, childStyle)) //2
    }

    /**
     * Heads map to TYPE_HEAD, both detail bean kinds to TYPE_DETAIL, and any other node to -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return when {
            node is SubscribeOrderHeadItemBean -> {
                TYPE_HEAD
            }
            node is SubscribeOrderDetailItemBean || node is CustomOrderDetailItemBean -> {
                TYPE_DETAIL
            }
            else -> {
                -1
            }
        }
    }

    /** 订单类型，当前:1  历史:0 挂单:2 */
    private var orderType = 0
    private var userType = 0
    /** Whether an order's detail row offers its operations (stop loss, take profit, close, unbind, delete). */
    private var canOperate = false
    /** Whether live prices and profits update the rows. */
    private var realTimeUpdate = false
    private var clickListener: OnClickListener? = null

    fun setOrderType(orderType: Int) {
        this.orderType = orderType
    }

    fun setUserType(userType: Int) {
        this.userType = userType
    }

    fun setCanOperate(canOperate: Boolean) {
        this.canOperate = canOperate
    }

    fun setRealTimeUpdate(realTimeUpdate: Boolean) {
        this.realTimeUpdate = realTimeUpdate
    }

    fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    /**
     * Shows the operations of an order's detail row when the list allows them: delete for a pending
     * order, unbind for a copied (bound) one, and hands each click to the listener.
     */
    fun bindOperate(operate: TraderOrderOperateButtonNew, node: BaseNode) {
        // Rows are recycled, so a row that showed operations before must be hidden again when it
        // now holds another node kind or the list forbids operations.
        if (!canOperate || node !is CustomOrderDetailItemBean) {
            operate.visibility = View.GONE
            return
        }
        operate.visibility = View.VISIBLE
        operate.setGuadan(orderType == 2)
        // A bound value of null counts as not bound, so the unbind entry stays hidden.
        operate.setBoundMenuVisibility(if (node.bound == true) View.VISIBLE else View.GONE)
        operate.bindPosition(node.tradePositionOrder, null, true)
        operate.setOnClickToCreateDialogListener(object : TraderOrderOperateButtonNew.OnClickToCreateDialogListener {
            override fun onClickToCreateDialog(isStopWin: Boolean, pendingorder: Boolean, position: OrderPositionResponse.TradePositionOrder) {
                clickListener?.onTPSLClick(isStopWin, pendingorder, position)
            }

            override fun onClosePositionClick(position: OrderPositionResponse.TradePositionOrder, closeType: Int) {
                clickListener?.onClosePositionClick(position, closeType)
            }

            override fun unbindorder(position: OrderPositionResponse.TradePositionOrder) {
                clickListener?.unbindOrder(position)
            }

            override fun cancelPending(position: OrderPositionResponse.TradePositionOrder) {
                clickListener?.cancelPending(position)
            }
        })
    }

    /**
     * A quote of a symbol: the orders of that symbol of the shown list take it as their current
     * price (the bid closes a buy, the ask a sell).
     */
    fun updatePrice(event: PriceEventResponse, orderType: Int) {
        // A quote for a different order type, or one arriving while live updates are off, leaves
        // this list unchanged.
        if (!realTimeUpdate || orderType != this.orderType) {
            return
        }
        for ((index, node) in data.withIndex()) {
            val order = (node as? CustomOrderDetailItemBean)?.tradePositionOrder ?: continue
            if (order.symbol == event.offersymb) {
                // Even cmd values take the bid, odd ones the ask: cmd 0 takes the bid, cmd 1 the
                // ask. The loop does not stop at the first match, so every shown order of the
                // symbol is updated.
                if (order.cmd % 2 == 0) {
                    order.bid = event.bid
                    order.closePrice = DoubleUtil.parseDouble(event.bid)
                } else {
                    order.ask = event.ask
                    order.closePrice = DoubleUtil.parseDouble(event.ask)
                }
                // Adapter positions count header views before the data, so the data index is
                // shifted by headerLayoutCount.
                notifyItemChanged(index + headerLayoutCount)
            }
        }
    }

    /**
     * The account's signal: each shown order takes the profit that the signal gives for its trade.
     */
    fun updateSignal(event: SignalEventResponse, orderType: Int) {
        val assets = event.newSocketSignalResponse?.asset?.positionAssets
        if (!realTimeUpdate || orderType != this.orderType || assets == null) {
            return
        }
        // Only head nodes are visited; the order comes from the head's first child, and a head
        // with no such detail child or no asset of the same tradeID is skipped.
        data.forEachIndexed { index, node ->
            val head = node as? SubscribeOrderHeadItemBean ?: return@forEachIndexed
            val order = (head.childNode?.firstOrNull() as? CustomOrderDetailItemBean)?.tradePositionOrder ?: return@forEachIndexed
            val asset = assets.firstOrNull { it.tradeID == order.tradeID } ?: return@forEachIndexed
            // Rows are redrawn only when the profit changed. A profit below zero picks
            // color_dd5555 and any other picks color_00945F: -12.5 gives the first, 0 the second.
            // Only the head row is notified.
            if (asset.profit != order.profit) {
                order.profit = asset.profit
                head.profit = DoubleUtil.addDollarUnitOf2DecimalAndSetComma(asset.profit)
                head.profitColor = ResUtils.getColor(if (asset.profit < 0) R.color.color_dd5555 else R.color.color_00945F)
                notifyItemChanged(index + headerLayoutCount)
            }
        }
    }

    /**
     * Callbacks of a detail row's operations; bindOperate forwards the take-profit/stop-loss,
     * close, unbind and cancel-pending clicks here.
     */
    interface OnClickListener {
        fun cancelPending(order: OrderPositionResponse.TradePositionOrder)
        fun onTPSLClick(isTP: Boolean, isPengding: Boolean, order: OrderPositionResponse.TradePositionOrder)
        fun unbindOrder(order: OrderPositionResponse.TradePositionOrder)
        fun onQuickCloseClick(order: OrderPositionResponse.TradePositionOrder)
        fun onClosePositionClick(order: OrderPositionResponse.TradePositionOrder, initStatue: Int)
    }
}
