/*
 * Shows orders as an expandable list in which each head row summarises one order and its first
 * sub-item, a detail row, carries the order itself. convert binds both row types, picks one of
 * three closing flows for the head's delete view from stored settings, and collapses an earlier
 * expanded head before toggling the tapped one. Price updates arrive through
 * refreshOrderInformation or refreshProfits. Both look up a price for each head's order symbol,
 * rewrite the head bean's point, profit and range through updateHeadProfit, and then notify the
 * list. The payload overload of onBindViewHolder then redraws only those three fields of each
 * changed head.
 */
package com.solvator.componenttrade.ui.adapter

import android.app.Activity
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.PopupWindow

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.collapse
import com.chad.library.adapter.base.expand
import com.chad.library.adapter.base.getParentPosition
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.expand.calculation.getPointByOrder
import com.solvator.basiclib.expand.calculation.getProfitByOrder
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.api.impl.ConfigBusinessImpl
import com.solvator.basiclib.net.model.newmodel.response.TraderOrderItem
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.OnlineTradeUtil
import com.solvator.basiclib.utils.TextViewUtil
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.popupwindow.QuickOrderClosePop
import com.solvator.basiclib.widget.popupwindow.QuickOrderPositionPopupWindow
import com.solvator.basiclib.widget.popupwindow.xpop.BasePopupView
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.MAMOrderDetailItemBean
import com.solvator.componenttrade.widget.traderOrderView.TradeOperateFactory
import com.solvator.componenttrade.widget.traderOrderView.TraderOrderOperateButton
import com.solvator.componentuser.mvp.model.viewbean.MAMOrderHeadItemBean
import com.trello.rxlifecycle2.LifecycleProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Heads and details sit in one flat list. Each entity's item type must be TYPE_HEAD or TYPE_DETAIL
 * so that it gets a registered layout and a branch in convert.
 */
class MAMOrderAdapter(data: MutableList<MultiItemEntity>) :
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data), LoadMoreModule {

    /**
     * The same list is cleared and refilled by the map step of refreshOrderInformation, then read
     * by its subscriber to pick the rows to notify.
     */
    private var matchedPositions = arrayListOf<Int>() // 记录匹配到Symbol的位置，方便刷新UI使用

    /**
     * Pairs each view type with its layout; convert casts the entity according to the type
     * registered here.
     */
    init {
        addItemType(TYPE_HEAD, R.layout.trade_item_rv_mam_order_head)
        addItemType(TYPE_DETAIL, R.layout.trade_item_rv_mam_order_detail)
    }

    /**
     * A non-empty payload means a price-only refresh, so the full bind is skipped and the row
     * keeps its other views as they were.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first payload is read; refreshOrderInformation passes the head bean itself,
            // whose fields have already been updated.
            val item = payloads[0]
            if (item is MAMOrderHeadItemBean) {
                holder.setText(R.id.item_order_range, item.range)
                        .setText(R.id.item_order_profit, item.profit)
                        .setText(R.id.item_order_point, item.point)
            }
        }
    }


    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (helper?.itemViewType) {
            TYPE_HEAD -> {
                // The cast throws if an entity's type and class disagree.
                val headItem = item as MAMOrderHeadItemBean
                helper!!.setText(R.id.item_order_title, headItem.title)
                        .setText(R.id.item_order_buy_or_sell,
                                ResUtils.getString(if (headItem.isBuy) R.string.buy else R.string.sell))
                        .setBackgroundResource(R.id.item_order_buy_or_sell,
                                if (headItem.isBuy) R.drawable.shape_trader_order_buy_icon
                                else R.drawable.shape_trader_order_sell_icon)
                        .setText(R.id.item_order_number, headItem.number)
                        .setText(R.id.item_order_cn_name, headItem.chinese)
                        .setText(R.id.item_order_range, headItem.range)
                        .setText(R.id.item_order_profit,headItem.profit)
                        .setTextColor(R.id.item_order_profit,headItem.profitColor)
                        .setText(R.id.item_order_point, headItem.point)
                        .setGone(R.id.item_order_delete, headItem.showDelete)
                // Which flow runs is decided at click time from stored settings, so a change made
                // in one flow affects the next click.
                if(headItem.showDelete){
                    val deleteView = helper.getView<View>(R.id.item_order_delete)
                    deleteView.setOnClickListener {
                        // On the very first close with quick closing off, a one-off explanation
                        // dialog is shown and the first-close flag is cleared at once. A later
                        // re-click from that dialog therefore lands in one of the other two
                        // branches.
                        if(SettingSharePrefernce.isFirstPosition(context) && !SettingSharePrefernce.isQuickPosition(context)){
                            buildCloseDialog(deleteView).show()
                            SettingSharePrefernce.setFirstPosition(context,false)
                        }else if(SettingSharePrefernce.isQuickPosition(context)){
                            // These branches need the head to have at least one sub-item;
                            // subItems[0] throws on an empty list.
                            val detailItem = headItem.subItems[0] as MAMOrderDetailItemBean
                            if(detailItem is MAMOrderDetailItemBean){
                                // With quick closing on, the order is closed directly with its
                                // socket volume and direction, without a confirmation dialog.
                                TradeOperateFactory.getInstance().operate.closeOrder(detailItem.orderItem,detailItem.orderItem.socketVolumn,detailItem.orderItem.isBuy)
                            }
                        }else{
                            val detailItem = headItem.subItems[0] as MAMOrderDetailItemBean
                            if(detailItem is MAMOrderDetailItemBean){
                                // Otherwise a temporary TraderOrderOperateButton built for this
                                // order shows its own close dialog.
                                val button = TraderOrderOperateButton(context)
                                button.setData(detailItem.orderItem)
                                button.showClosePositionDialog()
                            }
                        }
                    }
                }
                // Tapping a head first collapses any other expanded head, then toggles this one.
                helper.itemView.setOnClickListener {
                    // 已展开明细行上方的 Head 位置
                    var preExpandPosition = -1
                    // The scan keeps the last detail row it meets, and the row just before it is
                    // taken as that detail's head. For example, in [H0, H1, D1, H2], tapping H2
                    // gives preExpandPosition 1, so H1 is collapsed before H2 expands.
                    data.forEachIndexed { index, entity ->
                        if (entity is MAMOrderDetailItemBean) {
                            preExpandPosition = index - 1
                        }
                    }
                    // Skipping the tapped head itself here lets the toggle below collapse it
                    // instead of expanding it again.
                    if (preExpandPosition != -1 && data[preExpandPosition] != item) {
                        collapse(preExpandPosition)
                    }

                    // The position is looked up only after the collapse, because removing detail
                    // rows above this head shifts its index.
                    val parentPosition = getParentPosition(item)
                    toggleHeadExpansion(headItem, parentPosition)


                }
            }

            // Every field of the detail row is rebound each time, since recycled views may still
            // show another order's values.
            TYPE_DETAIL -> {
                val detailItem = item as MAMOrderDetailItemBean
                helper!!.setText(R.id.item_order_ticket_value, detailItem.ticket)
                        .setText(R.id.item_order_stop_lose_value, detailItem.stopLoss)
                        .setText(R.id.item_order_stop_win_value, detailItem.takeProfit)
                        .setText(R.id.item_order_left_4_value, detailItem.left4Value)
                        .setText(R.id.item_order_left_4_title, detailItem.left4Title)
                        .setText(R.id.item_order_left_5_value, detailItem.left5Value)
                        .setText(R.id.item_order_left_5_title, detailItem.left5Title)
                        .setText(R.id.item_order_right_1_value, detailItem.right1Value)
                        .setText(R.id.item_order_right_1_title, detailItem.right1Title)
                        .setText(R.id.item_order_right_2_value, detailItem.right2Value)
                        .setText(R.id.item_order_right_2_title, detailItem.right2Title)
                        .setText(R.id.item_order_right_3_value, detailItem.right3Value)
                        .setText(R.id.item_order_right_3_title, detailItem.right3Title)
                        .setText(R.id.item_order_right_4_value, detailItem.right4Value)
                        .setText(R.id.item_order_right_4_title, detailItem.right4Title)
                        .setText(R.id.item_order_right_5_value, detailItem.right5Value)
                        .setText(R.id.item_order_right_5_title, detailItem.right5Title)
                        .setGone(R.id.item_order_ticket, detailItem.showTicket)
                        .setGone(R.id.item_order_ticket_value, detailItem.showTicket)
                        .setGone(R.id.item_order_left_4_title, !detailItem.left4Title.isNullOrEmpty())
                        .setGone(R.id.item_order_right_4_title, !detailItem.right4Title.isNullOrEmpty())
                        .setGone(R.id.item_order_left_5_title, !detailItem.left5Title.isNullOrEmpty())
                        .setGone(R.id.item_order_right_5_title, !detailItem.right5Title.isNullOrEmpty())
                        .setGone(R.id.item_order_button_contain, detailItem.showOperateButton)
                        .setGone(R.id.item_order_follow_order, detailItem.showFollowOrder)
                        .addOnClickListener(R.id.item_order_follow_order)
                // The operate button receives the order only when it is shown.
                if(detailItem.showOperateButton) {
                    val operateView = helper.getView<TraderOrderOperateButton>(R.id.item_order_button_contain)
                    operateView.setData(detailItem.orderItem)
                }
            }
        }
    }

    /**
     * Follows the bean's expanded flag, so the flag must match what is on screen for the tap to do
     * the expected thing.
     */
    private fun toggleHeadExpansion(headItem: MAMOrderHeadItemBean, position: Int) {
        if (headItem.isExpanded) {
            collapse(position)
        } else {
            expand(position)
        }

    }
    /**
     * The dialog cannot be closed by touching outside, by the back key or by dragging, so only its
     * two buttons end it.
     */
    private fun buildCloseDialog(view:View):BasePopupView{
        return XPopup.Builder(view.context).moveUpToKeyboard(false).dismissOnTouchOutside(false).dismissOnBackPressed(false).enableDrag(false).asCustom(
            QuickOrderClosePop(view.context).setTitle(ResUtils.getString(R.string.quick_take_order_setting))
                .setSubTitle(ResUtils.getString(R.string.quick_take_order_desc))
                .setContent(
                    ResUtils.getString(R.string.quick_take_order_desc1),
                    ResUtils.getString(R.string.quick_take_order_desc2),
                    ResUtils.getString(R.string.quick_take_order_desc3)
                )
                .setOnSureClickListener(object : QuickOrderClosePop.OnSureClickListener {
                    // Cancel re-clicks the delete view. Because the first-close flag is already
                    // cleared and quick closing is still off, this opens the normal close
                    // confirmation.
                    override fun setOnCancelClickListener(type: Int) {
                        view.performClick()
                    }

                    // The context must implement LifecycleProvider or this cast throws.
                    override fun setOnSureClickListener(type: Int) {
                        val disposable = ConfigBusinessImpl().setFastClose(context as LifecycleProvider<*>,true)
                            .subscribe({
                                // The local flag is stored only after the server call succeeds.
                                // The popup's dismiss then re-clicks the delete view, which now
                                // takes the direct-close branch.
                                SettingSharePrefernce.setQuickPosition(context,true)
                                if (context is Activity) {
                                    val window =
                                        QuickOrderPositionPopupWindow(context as Activity, false)
                                    window.setOnDismissListener {
                                        view.performClick()
                                    }
                                    window.show()
                                }
                            }, {
                                // On failure quick closing stays off, so later clicks use the
                                // confirmation dialog.
                                ToastUtils.show(R.string.setting_fail)
                            })
                        disposable.addTo(CompositeDisposable())
                    }
                }).setType(1)
        )
    }
    /**
     * 刷新利润
     */
    fun refreshProfits(valueType: Int) {
        // Rebuilds every head's figures from the cached symbol data and latest socket prices, not
        // from one incoming price. It then redraws the whole list.
        val data = data ?: return

        data.forEach { item ->
            if (item is MAMOrderHeadItemBean && item.subItems.size > 0) {
                val detailItem = item.subItems[0] as MAMOrderDetailItemBean
                val orderItem = detailItem.orderItem

                // A head is left unchanged when its symbol is not in the cached map.
                updateHeadWithSymbol(item, orderItem, valueType)

            }
        }

        notifyDataSetChanged()
    }

    /**
     * 根据订单对应的 symbol，刷新利润显示
     */
    private fun updateHeadWithSymbol(head: MAMOrderHeadItemBean, order: TraderOrderItem, valueType: Int) {
        // The symbol map and the key used in the socket price map depend on the broker type.
        // Professional brokers use getSymbolMap and offersymb; others use getMt4SymbolMap and
        // symbol.
        val symbol = order.getSYMBOL()
        if (UserManager.isProfessionalBroker()) {
            if (OnlineOrderDataManager.getInstance().getSymbolMap() != null &&
                    OnlineOrderDataManager.getInstance().getSymbolMap().containsKey(symbol)
            ) {

                val targetSymbol = OnlineOrderDataManager.getInstance().getSymbolMap()[symbol]
                var newPrice: PriceEventResponse? = NewAppSocket.Manager.SocketManagerHolder.getInstance().getTradePriceObserver()?.getPriceMap()?.get(targetSymbol?.offersymb)
                // When the socket has no price for the symbol yet, a price object is built from
                // the cached ask and bid so the profit can still be computed.
                if (newPrice == null) {
                    newPrice = PriceEventResponse()
                    newPrice.ask = targetSymbol?.ask
                    newPrice.bid = targetSymbol?.bid
                    newPrice.offersymb = targetSymbol?.offersymb
                    newPrice.pconcur = targetSymbol?.pconcur
                }

                updateHeadProfit(head,order, newPrice, valueType)
            }
        } else {
            if (OnlineOrderDataManager.getInstance().getMt4SymbolMap() != null &&
                    OnlineOrderDataManager.getInstance().getMt4SymbolMap().containsKey(symbol)
            ) {

                val targetSymbol = OnlineOrderDataManager.getInstance().getMt4SymbolMap()[symbol]
                var newPrice: PriceEventResponse? = NewAppSocket.Manager.SocketManagerHolder.getInstance().getTradePriceObserver()?.getPriceMap()?.get(targetSymbol?.symbol)
                // This branch builds its fallback the same way from the MT4 symbol entry, setting
                // offersymb to that entry's symbol.
                if (newPrice == null) {
                    newPrice = PriceEventResponse()
                    newPrice.ask = targetSymbol?.ask
                    newPrice.bid = targetSymbol?.bid
                    newPrice.offersymb = targetSymbol?.symbol
                }

                updateHeadProfit(head,order, newPrice, valueType)
            }
        }



    }

    /**
     * 刷新头部订单利润信息
     */
    fun refreshOrderInformation(newPrice: PriceEventResponse?, valueType: Int) {
        // This cheap scan returns early for prices that match no order, so unrelated ticks neither
        // clear matchedPositions nor notify anything.
        if (!hasMatchingSymbol(newPrice)) {
            return
        }
        Observable.just(newPrice!!)
                .map {
                    // The same list instance is cleared and refilled on every call. This step and
                    // the one below run together on the main thread, where the list and its
                    // beans are also bound, expanded and collapsed.
                    matchedPositions.clear()

                    // When there is no order data, matchedPositions stays empty and the subscriber
                    // does nothing.
                    if (OnlineOrderDataManager.getInstance().hasOrderData() && data != null) {
                        for (i in 0 until data.size) {
                            if (data[i] is MAMOrderHeadItemBean) {
                                val item = data[i] as MAMOrderHeadItemBean
                                if (item.subItems.size > 0) {
                                    val orderItem = (item.subItems[0] as MAMOrderDetailItemBean).orderItem

                                    // Every head whose order symbol equals the price's offersymb
                                    // is updated, so several rows can match one price.
                                    val isOrderUpdate = updateHeadProfit(item,orderItem, it, valueType)
                                    if (isOrderUpdate) {
                                        matchedPositions.add(i)
                                    }
                                }

                            }
                        }
                    }
                    matchedPositions
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.size > 0) {
                        it.forEach {
                            // Passing the bean as payload sends the redraw through the
                            // partial-bind branch of onBindViewHolder.
                            notifyItemChanged(it, data[it])
                        }
                    }
                }, {
                    it.printStackTrace()
                })

    }

    /**
     * 根据行情刷新Head订单持仓利润信息
     */
    private fun updateHeadProfit(item: MAMOrderHeadItemBean, orderItem: TraderOrderItem, newPrice: PriceEventResponse, valueType: Int):Boolean {
        // Returns true and mutates the bean only when the order symbol matches the price's
        // offersymb; otherwise the bean is left as it was.
        if (orderItem.getSYMBOL() == newPrice.getOffersymb()) {
            // The last argument is true for non-professional brokers and selects how the
            // calculation helpers treat the price.
            val profit = newPrice.getPointByOrder(orderItem.isBuy(), orderItem.OPEN_PRICE.toDouble(), !UserManager.isProfessionalBroker())
            // The point value is rounded and formatted to two decimals, then the unit string is
            // appended.
            item.point = DoubleUtil.formatNormal(DoubleUtil.round2Decimal(profit), 2) + ResUtils.getString(R.string.dot)

            // The profit is computed from the point value just found, so the two figures stay
            // consistent with each other.
            val profitD = newPrice.getProfitByOrder(orderItem.isBuy(), orderItem.VOLUME, orderItem.OPEN_PRICE.toDouble(), profit, !UserManager.isProfessionalBroker())
            item.profit = TextViewUtil.getOrderColorWithDollar(context, profitD, true, false)

            // For any valueType other than 1 the range is the stored open and close prices, such
            // as "1.1000- 1.1050". For 1 it is the open price followed by the current price taken
            // from OnlineTradeUtil for the broker type.
            if (valueType != 1) {
                item.range = orderItem.OPEN_PRICE + "- " + orderItem.CLOSE_PRICE
            } else {
                val rangeBuilder = SpannableStringBuilder()
                rangeBuilder.append(orderItem.OPEN_PRICE + " - ")
                val price = if (UserManager.isProfessionalBroker()) {
                    OnlineTradeUtil.getCurrentPrice(context, orderItem, valueType)
                } else {
                    OnlineTradeUtil.getMT4CurrentPrice(context, orderItem, valueType)
                }
                rangeBuilder.append(price)
                item.range = rangeBuilder
            }

            return true
        }
        return false
    }

    /**
     * Returns on the first head whose first sub-item's order symbol matches; heads without
     * sub-items are skipped.
     */
    private fun hasMatchingSymbol(newPrice: PriceEventResponse?): Boolean {
        if (data != null && newPrice != null) {
            for (i in 0 until data.size) {
                if (data[i] is MAMOrderHeadItemBean) {
                    val item = data[i] as MAMOrderHeadItemBean
                    if (item.subItems.size > 0) {
                        val orderItem = (item.subItems[0] as MAMOrderDetailItemBean).orderItem
                        if (orderItem.SYMBOL == newPrice.getOffersymb()) {
                            return true
                        }
                    }

                }
            }
        }
        return false
    }
    /**
     * These values are registered in init and switched on in convert.
     */
    companion object {
        const val TYPE_HEAD = 1
        const val TYPE_DETAIL = 2
    }
}
