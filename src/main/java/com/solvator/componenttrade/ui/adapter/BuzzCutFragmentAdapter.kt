/*
 * Binds a multi-type RecyclerView list of open and limit trade orders and keeps its numbers
 * current from market feeds. Category rows group orders by symbol, child and limit-order rows show
 * single orders, and line rows are separators. convert writes bean fields into each row and wires
 * its swipe actions to an OnSlidLayoutClickListener. refreshPriceData handles quote events and
 * refreshSignalData handles account snapshots: both change the beans held in data in place, push
 * range or profit text out through the listener, then call notifyItemChanged on each touched index
 * so convert redraws it. Without a listener, clicks and pushed values are dropped.
 */
package com.solvator.componenttrade.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.data.viewmodel.BuzzCutChildBean
import com.solvator.basiclib.event.TradeOrderOpenEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.net.model.newmodel.response.NewSocketSignalResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.SignalEventResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.OnlineTradeUtil
import com.solvator.basiclib.utils.OnlineTradeUtils
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.slidelayout.SwipeLayout
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.BuzzCutCategoryBean
import com.solvator.componenttrade.widget.helper.OrderModelCoverHelp
import org.greenrobot.eventbus.EventBus

/**
 * Holds MultiItemEntity rows whose itemType selects one of the TYPE_ constants, and mixes in the
 * library's load-more module.
 */
class BuzzCutFragmentAdapter(data: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data), LoadMoreModule {
    /**
     * Receives every row action and every refreshed range and profit. Click handlers and refresh
     * methods read it when the event happens, not when the row is bound, so replacing it also
     * affects rows that are already bound. Its setter is private, so it changes only through
     * setOnSlidLayoutClickListener.
     */
    var listener: OnSlidLayoutClickListener? = null
        private set

    /**
     * View-type keys matched against each item's itemType. TYPE_CHILD and TYPE_CATEGORY_SECOND
     * share one layout, so both of their branches in convert look up the same view ids, such as
     * slidelayout_parent_second and tv_sl_tp_child.
     */
    companion object {
        const val TYPE_CATEGORY_FIRST = 0
        const val TYPE_CHILD = 1
        const val TYPE_LINE = 2
        const val TYPE_CATEGORY_SECOND = 3
        const val TYPE_LIMIT_ORDER = 4
    }

    /**
     * Maps each view type to its row layout. TYPE_LINE has no branch in convert, so its rows show
     * the layout exactly as inflated.
     */
    init {
        addItemType(TYPE_CATEGORY_FIRST, R.layout.item_buzz_cut_first)
        addItemType(TYPE_CHILD, R.layout.item_buzz_cut_second)
        addItemType(TYPE_LINE, R.layout.item_line)
        addItemType(TYPE_CATEGORY_SECOND, R.layout.item_buzz_cut_second)
        addItemType(TYPE_LIMIT_ORDER, R.layout.item_limit_order)
    }

    /**
     * Passing null detaches the listener. Every use of it is null-checked, so rows then ignore
     * taps and refreshes push nothing out.
     */
    fun setOnSlidLayoutClickListener(listener: OnSlidLayoutClickListener?) {
        this.listener = listener
    }

    /**
     * Casts item according to the holder's view type, so the bean class must match its itemType.
     * Category types expect BuzzCutCategoryBean and child and limit-order types expect
     * BuzzCutChildBean; any other pairing throws ClassCastException.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        val type = holder.itemViewType
        when (type) {
            TYPE_CATEGORY_FIRST -> {
                val slideLayout =
                    holder.getView<SwipeLayout>(R.id.slidelayout_parent_first)
                val limitOrderTextView =
                    holder.getView<TextView>(R.id.tv_sl_tp_first)
                // The view from tv_trade_first fills the trade slot of setTradeCloseListener. The
                // view from tv_close_first fills the close slot, and its text is set to close or
                // close-all just below.
                val closeView = holder.getView<TextView>(R.id.tv_trade_first)
                val tradeView = holder.getView<TextView>(R.id.tv_close_first)
                val bean = item as BuzzCutCategoryBean
                val spanUtils = SpanUtils().append(bean.title.toString()).setBold()
                // More than one grouped order appends the count and switches the close text to
                // close-all while hiding the SL/TP view. For example, orderCount 3 with title
                // EURUSD renders EURUSD（3） in full-width brackets. A count of 1 or less restores
                // the single close text and shows SL/TP, so a recycled row never keeps the other
                // state.
                if (bean.orderCount > 1) {
                    spanUtils.append("（").append("" + bean.orderCount).append("）")
                    tradeView.text = ResUtils.getString(R.string.close_all_upper_case)
                    limitOrderTextView.visibility = View.GONE
                } else {
                    tradeView.text = ResUtils.getString(R.string.close_upper_case)
                    limitOrderTextView.visibility = View.VISIBLE
                }
                // Highlighted groups get the color_ebeced background and the others get white.
                // Both cases set a color, so a reused view does not keep the previous row's shade.
                holder.setText(R.id.item_order_title, spanUtils.create())
                    .setBackgroundColor(
                        R.id.slidelayout_parent_first,
                        ResUtils.getColor(if (bean.isHighlighted) R.color.color_ebeced else R.color.white)
                    )
                    .setText(R.id.item_order_profit, bean.profit)
                    .setTextColor(R.id.item_order_profit, bean.profitColor)
                    .setText(R.id.item_order_point, bean.point)
                    .setTextColor(R.id.item_order_point, bean.pointColor)
                    .setText(R.id.item_order_lots, bean.number)
                    .setTextColor(R.id.item_order_lots, bean.numberColor)
                // The position passed on is the layout position at bind time. Callbacks keep
                // reporting that value until the row is bound again.
                setTradeCloseListener(
                    slideLayout,
                    closeView,
                    tradeView,
                    limitOrderTextView,
                    holder.layoutPosition
                )
            }

            TYPE_CHILD -> {
                // bindChildTexts sets neither the point text nor the profit color, so this branch
                // sets them itself. The profit text comes from bindChildTexts.
                val childBean = item as BuzzCutChildBean
                holder.setText(R.id.item_order_point, childBean.point)
                    .setTextColor(R.id.item_order_point, childBean.pointColor)
                    .setTextColor(R.id.item_order_profit, childBean.profitColor)
                bindChildTexts(holder, childBean)
                // filter_point is shown for child rows. The TYPE_CATEGORY_SECOND branch uses the
                // same layout and hides it.
                holder.setVisible(R.id.filter_point, true)
                val slideLayout = holder.getView<SwipeLayout>(R.id.slidelayout_parent_second)
                val limitOrderTextView =
                    holder.getView<TextView>(R.id.tv_sl_tp_child)
                setTradeCloseListener(
                    slideLayout,
                    holder.getView(R.id.tv_trade_child),
                    holder.getView(R.id.tv_close_child),
                    limitOrderTextView,
                    holder.layoutPosition
                )
            }

            TYPE_CATEGORY_SECOND -> {
                // A category bean drawn on the child layout. Besides the shared texts it also
                // colors profit and point, so every field is bound inline here instead of through
                // bindChildTexts.
                val bean = item as BuzzCutCategoryBean
                holder.setText(
                    R.id.item_order_title,
                    SpanUtils().append(bean.title.toString()).setBold().create()
                )
                    .setText(R.id.item_order_buy_or_sell, bean.buyText)
                    .setTextColor(R.id.item_order_buy_or_sell, bean.buyColor)
                    .setBackgroundResource(R.id.item_order_buy_or_sell, bean.buyBgRes)
                    .setText(R.id.item_order_profit, bean.profit)
                    .setTextColor(R.id.item_order_profit, bean.profitColor)
                    .setText(R.id.item_order_point, bean.point)
                    .setTextColor(R.id.item_order_point, bean.pointColor)
                    .setText(R.id.item_order_range, bean.range)
                    .setText(R.id.item_order_lots, bean.number)
                    .setTextColor(R.id.item_order_lots, bean.numberColor)
                holder.setGone(R.id.filter_point, false)
                val slideLayout = holder.getView<SwipeLayout>(R.id.slidelayout_parent_second)
                val limitOrderTextView =
                    holder.getView<TextView>(R.id.tv_sl_tp_child)
                setTradeCloseListener(
                    slideLayout,
                    holder.getView(R.id.tv_trade_child),
                    holder.getView(R.id.tv_close_child),
                    limitOrderTextView,
                    holder.layoutPosition
                )
            }

            TYPE_LIMIT_ORDER -> {
                // Limit-order rows get only the shared child texts, so point and profit color stay
                // as the layout defines them. The delete view takes the close slot, so the trader
                // check in setTradeCloseListener also guards delete.
                val childBean = item as BuzzCutChildBean
                bindChildTexts(holder, childBean)
                val slideLayout = holder.getView<SwipeLayout>(R.id.slidelayout_parent_second)
                val limitOrderTextView =
                    holder.getView<TextView>(R.id.tv_sl_tp_limit_order)
                setTradeCloseListener(
                    slideLayout,
                    holder.getView(R.id.tv_trade_limit_order),
                    holder.getView(R.id.tv_delete_limit_order),
                    limitOrderTextView,
                    holder.layoutPosition
                )
            }
        }
    }

    /**
     * Shared text binding for rows backed by BuzzCutChildBean. Point text and profit color are
     * left to the caller. Range is written as whatever span the refresh methods last stored on the
     * bean.
     */
    private fun bindChildTexts(holder: BaseViewHolder, bean: BuzzCutChildBean) {
        holder.setText(
            R.id.item_order_title,
            SpanUtils().append(bean.title.toString()).setBold().create()
        )
            .setText(R.id.item_order_buy_or_sell, bean.buyText)
            .setTextColor(R.id.item_order_buy_or_sell, bean.buyColor)
            .setBackgroundResource(R.id.item_order_buy_or_sell, bean.buyBgRes)
            .setText(R.id.item_order_profit, bean.profit)
            .setText(R.id.item_order_range, bean.range)
            .setText(R.id.item_order_lots, bean.number)
            .setTextColor(R.id.item_order_lots, bean.numberColor)
    }

    /**
     * Wires a row's tap and swipe actions. Each action button first closes the swipe layout so the
     * row slides back before the listener reacts. The close and limit buttons send current traders
     * to onShowSamAccountPop instead of the per-row callback.
     */
    private fun setTradeCloseListener(
        slideLayout: SwipeLayout,
        trade: TextView,
        close: TextView,
        limit: TextView?,
        position: Int
    ) {
        // A single tap on the row surface reports the surface view with the bound position. Double
        // taps are received but do nothing.
        slideLayout.setOnDoubleClickListener(object : SwipeLayout.DoubleClickListener {
            override fun onSingleClick(layout: SwipeLayout) {
                listener?.onParentClickListener(layout.surfaceView, position)
            }

            override fun onDoubleClick(layout: SwipeLayout?, surface: Boolean) {}
        })
        // The trade action is forwarded for every user, with the trade view itself as the view
        // argument.
        trade.setOnClick {
            slideLayout.close()
            if (listener != null) {
                listener!!.onSlideChildClickListener(trade, position)
            }
        }
        // When AccountManager reports the current user as a trader, the close action never reaches
        // onSlideChildClickListener; only the popup callback fires.
        close.setOnClick {
            slideLayout.close()
            if (AccountManager.isCurrentUserTrader()) {
                if (listener != null) {
                    listener!!.onShowSamAccountPop()
                }
            } else if (listener != null) {
                listener!!.onSlideChildClickListener(close, position)
            }
        }

        if (limit != null) {
            // Same trader rule as the close action, applied to the SL/TP or limit view passed in.
            limit.setOnClick {
                slideLayout.close()
                if (AccountManager.isCurrentUserTrader()) {
                    if (listener != null) {
                        listener!!.onShowSamAccountPop()
                    }
                } else if (listener != null) {
                    listener!!.onSlideChildClickListener(limit, position)
                }
            }
        }
        // The open listener does not depend on the row, so a recycled view keeps the one it has.
        if (slideLayout.getTag(R.id.slidelayout_parent_first) != null) return
        // The tag, keyed by a view id, acts as a flag. Because of it, each SwipeLayout instance
        // gets only one swipe listener however often it is bound.
        slideLayout.setTag(R.id.slidelayout_parent_first, true)
        slideLayout.addSwipeListener(object : SwipeLayout.SwipeListener {
            override fun onStartOpen(layout: SwipeLayout?) {}

            override fun onOpen(layout: SwipeLayout?) {
                // Opening a row posts TradeOrderOpenEvent until the trade_order_user_guide flag in
                // the guide preferences reads true. This adapter only reads that flag and never
                // writes it.
                if (!SPUtils.getInstance("guide").getBoolean("trade_order_user_guide")) {
                    EventBus.getDefault().post(TradeOrderOpenEvent())
                }
            }

            override fun onStartClose(layout: SwipeLayout?) {}

            override fun onClose(layout: SwipeLayout?) {}

            override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {}

            override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {}
        })
    }

    /**
     * Callbacks from the adapter to its host. Row and button actions carry the bound position, and
     * the two refresh callbacks carry newly computed texts keyed by symbol and order id.
     */
    interface OnSlidLayoutClickListener {
        fun onSlideChildClickListener(view: View, position: Int)

        fun onParentClickListener(view: View, position: Int)

        fun onShowSamAccountPop()

        /**
         * type is 1 when the profit covers a group of several orders and 0 for a single order, as
         * passed by the signal refresh methods.
         */
        fun onRefreshProfit(
            totalProfit: String,
            symbolName: String,
            type: Int,
            tradeID: String,
            profitColor: Int
        )

        /**
         * range is the open price and the plain current price joined by a dash; for example, 1.1
         * and 1.105 give 1.1-1.105. tradeID is the child's TradeID or the category's orderId.
         */
        fun onRefreshRange(range: CharSequence, symbolName: String, tradeID: String)
    }


    /**
     * Entry point for quote events; type 0 is ignored. Otherwise the list is split into category
     * and child beans, and the event is dropped unless some bean's symbol equals offersymb. Each
     * matching row is then updated in place and redrawn. Which updater runs depends on whether any
     * child rows exist, on type, and, for category-only lists, on the key_of_buzz_cut sort
     * setting.
     */
    @SuppressLint("CheckResult")
    fun refreshPriceData(
        priceEventResponse: PriceEventResponse?, type: Int, originData: ArrayList<MultiItemEntity>
    ) {
        if (type == 0) {
            return
        }
        if (null == priceEventResponse) {
            return
        }
        val pointChildList = ArrayList<Int>() //接受所有要刷新的条目position
        val childList = ArrayList<BuzzCutChildBean>()//记录当时的所有二级订单
        val parentList = ArrayList<BuzzCutCategoryBean>()//记录当时的所有一级订单
        // Two passes keep each list in data order. Rows of other types, such as separators, go
        // into neither list.
        data.forEach {
            if (it is BuzzCutCategoryBean) {
                parentList.add(it)
            }
        }
        data.forEach {
            if (it is BuzzCutChildBean) {
                childList.add(it)
            }
        }
        //如果不包含这个品种直接不进行后面的刷新操作
        val hasSameSymbol = hasMatchingSymbol(priceEventResponse, parentList, childList)
        if (data.isNotEmpty() && hasSameSymbol) {
            // With no child rows, only type 1 refreshes anything. With child rows, type 1 updates
            // categories and children together, while any other type updates only the children's
            // current price.
            data.forEachIndexed { index, multiItemEntity ->
                if (childList.isEmpty()) {
                    //一级类目数据的刷新分两种方式显示，点+，range;
                    if (type == 1) {
                        // A stored sort value of 0 selects the summed-pips view of each group. Any
                        // other value refreshes each category from its single tradePositionOrder
                        // and reports the range.
                        if (parseToInt(
                                SettingSharePrefernce.getSortBy(
                                    context,
                                    "key_of_buzz_cut"
                                )
                            ) == 0
                        ) {
                            // Rows without a symbol are skipped here. The range branch below
                            // leaves the symbol comparison to updateCategoryRange.
                            if (multiItemEntity is BuzzCutCategoryBean &&
                                !multiItemEntity.symbol.isNullOrEmpty()
                            ) {
                                //刷新点
                                val needRefresh =
                                    updateCategoryPrice(multiItemEntity, priceEventResponse, type)
                                if (needRefresh) pointChildList.add(index)
                            }
                        } else {
                            if (multiItemEntity is BuzzCutCategoryBean) {
                                //刷新range
                                val needRefresh =
                                    updateCategoryRange(
                                        multiItemEntity,
                                        priceEventResponse,
                                        type
                                    )
                                if (needRefresh) pointChildList.add(index)
                            }
                        }
                    }
                } else {
                    //二级订单列表数据全部刷新
                    if (type == 1) {
                        //一级
                        if (multiItemEntity is BuzzCutCategoryBean) {
                            // A category with a symbol is finished once updated, so the return
                            // moves on to the next index. A category whose symbol is null or empty
                            // falls through, but it is not a child, so nothing happens to it.
                            if (!multiItemEntity.symbol.isNullOrEmpty()) {
                                //刷新点和价格
                                val needRefresh =
                                    updateCategoryPrice(multiItemEntity, priceEventResponse, type)
                                if (needRefresh) pointChildList.add(index)
                                return@forEachIndexed
                            }
                        }
                        //二级
                        if (multiItemEntity is BuzzCutChildBean) {
                            val needRefresh =
                                updateChildPrice(
                                    multiItemEntity,
                                    priceEventResponse,
                                    type
                                )
                            if (needRefresh) pointChildList.add(index)
                        }
                    } else {
                        //刷新每一个现价
                        if (multiItemEntity is BuzzCutChildBean) {
                            // For types other than 1 only child rows change; category rows keep
                            // their last values.
                            val needRefresh =
                                updateChildCurrentPrice(
                                    multiItemEntity,
                                    priceEventResponse,
                                    type
                                )
                            if (needRefresh) pointChildList.add(index)
                        }
                    }
                }

            }
            // Each changed row is redrawn on its own, so rows whose symbol did not match keep
            // their views untouched.
            if (pointChildList.size > 0) {
                pointChildList.forEach {
                    notifyItemChanged(it)
                }
            }
        }
    }

    //只要包含数据列表，都需要刷新这个品种
    private fun hasMatchingSymbol(
        priceEventResponse: PriceEventResponse?,
        parentList: MutableList<BuzzCutCategoryBean>,
        childList: MutableList<BuzzCutChildBean>
    ): Boolean {

        // True only when data is non-empty, the event exists and at least one category or child
        // has a symbol equal to offersymb. For example, offersymb EURUSD with only a GBPUSD
        // category gives false, and the whole refresh is skipped.
        return !(data.isEmpty() || priceEventResponse == null)
                && (parentList.isNotEmpty() || childList.isNotEmpty())
                && (parentList.find { it.symbol == priceEventResponse.offersymb } != null
                || childList.find { it.symbol == priceEventResponse.offersymb } != null)
    }

    //如果当前交易订单是二级的，就刷新
    private fun updateChildPrice(
        multiItemEntity: BuzzCutChildBean,
        priceEventResponse: PriceEventResponse,
        type: Int
    ): Boolean {
        var needRefresh = false
        // Rows for other symbols are left alone and return false, so they are not redrawn. For a
        // match, pips are the order's point for this event, written with 2 digits plus " pips",
        // and colored by getProfitColor.
        if (multiItemEntity.symbol == priceEventResponse.offersymb) {
            val order = multiItemEntity.tradePositionOrder
            val point = OnlineTradeUtil.getPoint(order, priceEventResponse)
            //刷新点
            multiItemEntity.point =
                StringUtils.getStringByDigits(point, 2) + " pips"
            multiItemEntity.pointColor = OrderModelCoverHelp.getProfitColor(point)
            //刷新现价
            if (type == 2) {
                multiItemEntity.currentPrice = OnlineTradeUtil.getCurrentPricePending(context, order, type)
            } else {
                multiItemEntity.currentPrice =
                    OnlineTradeUtil.getCurrentPriceWithIcon(context, order, type)
            }
            // With type 2, the profit slot shows the current price and the point slot shows the
            // now_price label, replacing the pips text set above. Other types keep the pips and
            // also rebuild range, origin values and exchange.
            if (type == 2) {
                multiItemEntity.profit = multiItemEntity.currentPrice
                multiItemEntity.point = ResUtils.getString(R.string.now_price)
            } else {
                // Buy is inferred from buyText starting with the buy_upper_case string. The plain
                // price string feeds originCurrentPrice and the range callback, while the bean's
                // range uses the icon-decorated currentPrice.
                val currentPrice = OnlineTradeUtil.getCurrentPrice(
                    order,
                    multiItemEntity.buyText?.startsWith(
                        ResUtils.getString(R.string.buy_upper_case)
                    ) ?: false,
                    type
                )
                multiItemEntity.exChange =
                    OnlineTradeUtil.getCurrentPriceExchange(order, type)
                multiItemEntity.range =
                    SpanUtils().append(multiItemEntity.openPrice.toString())
                        .append("-").append(multiItemEntity.currentPrice ?: "").create()
                multiItemEntity.originPoint = point
                multiItemEntity.originCurrentPrice =
                    DoubleUtil.parseDouble(currentPrice)
                // For example, openPrice 1.1 and a current price of 1.105 send 1.1-1.105 to
                // onRefreshRange under the child's TradeID.
                val range = multiItemEntity.openPrice.toString() + "-" + currentPrice
                listener?.onRefreshRange(
                    range,
                    multiItemEntity.symbol ?: "",
                    multiItemEntity.TradeID
                )
            }
            needRefresh = true
        }
        return needRefresh
    }

    //当前订单是二级订单
    private fun updateChildCurrentPrice(
        childBean: BuzzCutChildBean,
        priceEventResponse: PriceEventResponse,
        type: Int
    ): Boolean {
        var needRefresh = false
        // This refresh touches only the current price: the profit text is replaced by the
        // decorated current price, and pips are left unchanged. Buy is detected from buyText as in
        // the other updaters.
        if (childBean.symbol == priceEventResponse.offersymb) {
            val order = childBean.tradePositionOrder
            val buyPrice = context
            val isBuyPrice = childBean.buyText?.startsWith(
                ResUtils.getString(R.string.buy_upper_case)
            ) ?: false
            childBean.currentPrice = OnlineTradeUtil.getCurrentPriceWithIcon(
                buyPrice, isBuyPrice, order, type
            )

            childBean.profit = childBean.currentPrice
            childBean.originCurrentPrice = DoubleUtil.parseDouble(
                OnlineTradeUtil.getCurrentPrice(
                    order,
                    childBean.buyText?.startsWith(
                        ResUtils.getString(R.string.buy_upper_case)
                    ) ?: false,
                    type
                )
            )
            childBean.exChange =
                OnlineTradeUtil.getCurrentPriceExchange(order, type)
            needRefresh = true
        }
        return needRefresh
    }

    //关于range，只要是是当前品种就进行刷新，并且回调前端
    private fun updateCategoryRange(
        multiItemEntity: BuzzCutCategoryBean,
        priceEventResponse: PriceEventResponse, type: Int
    ): Boolean {
        var needRefresh = false
        // Treats the category as the single order tradePositionOrder. Pips, decorated current
        // price, range, exchange and origin values are all recomputed, and the plain range is
        // reported under orderId.
        if (multiItemEntity.symbol == priceEventResponse.offersymb) {
            val order = multiItemEntity.tradePositionOrder
            val point = OnlineTradeUtil.getPoint(order, priceEventResponse)
            //刷新点
            multiItemEntity.point =
                StringUtils.getStringByDigits(point, 2) + " pips"
            multiItemEntity.pointColor =
                OrderModelCoverHelp.getProfitColor(point)
            //刷新现价
            multiItemEntity.currentPrice =
                OnlineTradeUtil.getCurrentPriceWithIcon(context, order, type)
            multiItemEntity.range =
                SpanUtils().append(multiItemEntity.openPrice.toString())
                    .append("-").append(multiItemEntity.currentPrice ?: "").create()
            multiItemEntity.exChange =
                OnlineTradeUtil.getCurrentPriceExchange(order, type)
            val currentPrice =
                OnlineTradeUtil.getCurrentPrice(
                    order,
                    multiItemEntity.buyText?.startsWith(
                        ResUtils.getString(R.string.buy_upper_case)
                    ) ?: false,
                    type
                )
            multiItemEntity.originPoint = point
            multiItemEntity.originCurrentPrice = DoubleUtil.parseDouble(currentPrice)
            val range = multiItemEntity.openPrice.toString() + "-" + currentPrice
            listener?.onRefreshRange(
                range,
                multiItemEntity.symbol ?: "",
                multiItemEntity.orderId
            )
            needRefresh = true
        }
        return needRefresh
    }

    //按照当前品种汇总所有订单的点数
    private fun updateCategoryPrice(
        multiItemEntity: BuzzCutCategoryBean,
        priceEventResponse: PriceEventResponse, type: Int
    ): Boolean {
        var needRefresh = false
        // Pips are summed over every order in tradePositionOrderList, and the color follows the
        // sum through getProfitColor. For example, orders at 12.5 and -4.0 pips give 8.5 before
        // comma formatting.
        if (multiItemEntity.symbol == priceEventResponse.offersymb) {
            var point = 0.0
            for (tradePositionOrder in multiItemEntity.tradePositionOrderList) {
                val pointItem = OnlineTradeUtil.getPoint(
                    tradePositionOrder,
                    priceEventResponse
                )
                point += pointItem
            }
            val order = multiItemEntity.tradePositionOrder
            val currentPrice = OnlineTradeUtil.getCurrentPrice(
                order,
                multiItemEntity.buyText?.startsWith(
                    ResUtils.getString(R.string.buy_upper_case)
                ) ?: false,
                type
            )
            multiItemEntity.point =
                DoubleUtil.setCommaDouble(point) + " pips"
            multiItemEntity.pointColor = OrderModelCoverHelp.getProfitColor(point)
            // Exchange, origin values and range are derived from the single tradePositionOrder.
            // Groups whose orderCount is not 1 therefore update only their pips.
            if (multiItemEntity.orderCount == 1) {
                multiItemEntity.exChange =
                    OnlineTradeUtil.getCurrentPriceExchange(order, type)
                multiItemEntity.originPoint = point
                multiItemEntity.originCurrentPrice = DoubleUtil.parseDouble(currentPrice)
                val range = multiItemEntity.openPrice.toString() + "-" + currentPrice
                listener?.onRefreshRange(
                    range,
                    multiItemEntity.symbol ?: "",
                    multiItemEntity.orderId
                )
            }
            needRefresh = true
        }
        return needRefresh
    }

    /**
     * 根据信号快照刷新盈亏、pips和现价
     */
    @SuppressLint("CheckResult")
    fun refreshSignalData(signalEventResponse: SignalEventResponse?, type: Int) {
        if (type != 1) {
            return
        }
        val newSocketSignalResponse = signalEventResponse?.newSocketSignalResponse ?: return
        val pointChildList = arrayListOf<Int>() //接受所有要刷新的条目position
        val childList = ArrayList<BuzzCutChildBean>()//记录所有二级订单
        data.forEach {
            if (it is BuzzCutChildBean) {
                childList.add(it)
            }
        }
        // Empty data returns here, after the child scan, so no rows are touched.
        if (data.isEmpty()) {
            return
        }
        //刷新价格，pips,现价
        data.forEachIndexed { index, entity ->
            if (childList.isEmpty()) {
                // In a category-only list, sort value 0 sums profit and pips per group. Any other
                // value looks up the one snapshot whose tradeID matches the row's orderId and
                // copies its quote and profit; a row without such a snapshot is not redrawn.
                if (parseToInt(
                        SettingSharePrefernce.getSortBy(
                            context,
                            "key_of_buzz_cut"
                        )
                    ) == 0
                ) {
                    if (entity is BuzzCutCategoryBean) {
                        val needRefresh =
                            updateCategoryProfit(entity, type, newSocketSignalResponse)
                        if (needRefresh) pointChildList.add(index)
                    }
                } else {
                    //刷新range
                    if (entity is BuzzCutCategoryBean) {
                        //获取快照列表
                        newSocketSignalResponse.asset
                            ?.positionAssets
                            ?.find { it.tradeID.toString() == entity.orderId }
                            ?.also {
                                updateCategoryFromAsset(
                                    entity,
                                    it,
                                    type
                                )
                                pointChildList.add(index)
                            }

                    }
                }
            } else {
                // When children exist, categories with a symbol update from all of their orders
                // and skip the child check. Child rows update from the snapshot matching their own
                // TradeID.
                if (entity is BuzzCutCategoryBean &&
                    !entity.symbol.isNullOrEmpty()
                ) {
                    val needRefresh = updateCategoryProfit(entity, type, newSocketSignalResponse)
                    if (needRefresh) pointChildList.add(index)
                    return@forEachIndexed
                }
                if (entity is BuzzCutChildBean) {
                    val needRefresh =
                        updateChildProfit(entity, type, newSocketSignalResponse)
                    if (needRefresh) pointChildList.add(index)
                }
            }
        }
        if (pointChildList.size > 0) {
            pointChildList.forEach {
                notifyItemChanged(it)
            }
        }

    }

    //如果当前交易订单是二级的，就刷新
    private fun updateChildProfit(
        entity: BuzzCutChildBean,
        type: Int,
        newSocketSignalResponse: NewSocketSignalResponse
    ): Boolean {
        var needRefresh = false
        // Profit is that one snapshot's profit added to 0.0, so the row shows exactly one
        // position's result.
        if (type == 1) {
            var profit = 0.0
            newSocketSignalResponse.asset?.positionAssets?.find {
                entity.TradeID == it.tradeID.toString()
            }?.also {
                profit += it.profit
                // calculateExChange runs before ask and bid are overwritten, so exChange is the
                // move from the previously stored quote to the snapshot's quote. Reordering these
                // lines would leave only the rounding difference, close to zero.
                entity.exChange = calculateExChange(entity, it, type)
                entity.ask = StringUtils.getStringByDigits(it.quote.ask, entity.digits)
                entity.bid = StringUtils.getStringByDigits(it.quote.bid, entity.digits)
                // refreshEntityPrice then derives pips, current price and range from the new ask
                // and bid.
                refreshEntityPrice(entity, type)
                needRefresh = true
            }
            //刷新盈亏
            if (needRefresh) {
                // Profit fields and the profit callback change only when a snapshot matched;
                // otherwise the row keeps its last profit. The comma-formatted string is cast to
                // String and styled with the arguments 15 and 12, while the unstyled string goes
                // to onRefreshProfit.
                entity.profit = StringUtils.getChangeAccountNetValueTextStyle(
                    DoubleUtil.setCommaDouble(profit) as String,
                    15,
                    12,
                    context,
                    false,
                    false
                )
                entity.originProfit = profit
                entity.profitColor = OrderModelCoverHelp.getProfitColor(profit)
                listener?.onRefreshProfit(
                    DoubleUtil.setCommaDouble(profit), entity.symbol
                        ?: "", 0, entity.TradeID, entity.profitColor
                )
            }
        }

        return needRefresh
    }

    /**
     * Recomputes pips, decorated and plain current price, range and origin values from the bean's
     * stored ask, bid, exChange and digits, then reports the range. Callers must write ask and bid
     * first. Categories report under orderId and children under TradeID, and other entity types
     * are ignored.
     */
    private fun refreshEntityPrice(multiItemEntity: MultiItemEntity, type: Int) {
        if (multiItemEntity is BuzzCutCategoryBean) {
            val order = multiItemEntity.tradePositionOrder
            //刷新点
            val pointItem = OnlineTradeUtils.getPoint(
                multiItemEntity.ask,
                multiItemEntity.bid, multiItemEntity.buyText?.startsWith(
                    ResUtils.getString(R.string.buy_upper_case)
                ) ?: false, multiItemEntity.digits, DoubleUtil.parseDouble(
                    multiItemEntity.openPrice.toString()
                )
            )
            // Pips pass through round2Decimal and then formatNormal with 2 digits. The price-event
            // path uses getStringByDigits or setCommaDouble instead.
            multiItemEntity.point =
                DoubleUtil.formatNormal(DoubleUtil.round2Decimal(pointItem), 2) + " pips"
            multiItemEntity.pointColor =
                OrderModelCoverHelp.getProfitColor(pointItem)
            //刷新现价
            multiItemEntity.currentPrice =
                OnlineTradeUtils.getCurrentPriceWithIcon(
                    context, multiItemEntity.ask, multiItemEntity.bid, multiItemEntity.exChange, multiItemEntity.buyText?.startsWith(
                        ResUtils.getString(R.string.buy_upper_case)
                    ) ?: false, multiItemEntity.digits, type
                )
            multiItemEntity.range =
                SpanUtils().append(multiItemEntity.openPrice.toString())
                    .append("-").append(multiItemEntity.currentPrice ?: "").create()
            val currentPrice =
                OnlineTradeUtils.getCurrentPrice(
                    multiItemEntity.ask, multiItemEntity.bid, multiItemEntity.buyText?.startsWith(
                        ResUtils.getString(R.string.buy_upper_case)
                    ) ?: false, multiItemEntity.digits, type
                )
            multiItemEntity.originPoint = pointItem
            multiItemEntity.originCurrentPrice = DoubleUtil.parseDouble(currentPrice)
            val range = multiItemEntity.openPrice.toString() + "-" + currentPrice
            listener?.onRefreshRange(
                range,
                multiItemEntity.symbol ?: "",
                multiItemEntity.orderId
            )
        } else if (multiItemEntity is BuzzCutChildBean) {
            val order = multiItemEntity.tradePositionOrder
            //刷新点
            val pointItem = OnlineTradeUtils.getPoint(
                multiItemEntity.ask,
                multiItemEntity.bid,
                multiItemEntity.buyText?.startsWith(
                    ResUtils.getString(R.string.buy_upper_case)
                ) ?: false,
                multiItemEntity.digits,
                DoubleUtil.parseDouble(
                    multiItemEntity.openPrice.toString()
                )
            )
            multiItemEntity.point =
                DoubleUtil.formatNormal(DoubleUtil.round2Decimal(pointItem), 2) + " pips"
            multiItemEntity.pointColor =
                OrderModelCoverHelp.getProfitColor(pointItem)
            //刷新现价
            multiItemEntity.currentPrice =
                OnlineTradeUtils.getCurrentPriceWithIcon(
                    context,
                    multiItemEntity.ask,
                    multiItemEntity.bid,
                    multiItemEntity.exChange,
                    multiItemEntity.buyText?.startsWith(
                        ResUtils.getString(R.string.buy_upper_case)
                    ) ?: false,
                    multiItemEntity.digits,
                    type
                )
            multiItemEntity.range =
                SpanUtils().append(multiItemEntity.openPrice.toString())
                    .append("-").append(multiItemEntity.currentPrice ?: "").create()
            val currentPrice =
                OnlineTradeUtils.getCurrentPrice(
                    multiItemEntity.ask,
                    multiItemEntity.bid,
                    multiItemEntity.buyText?.startsWith(
                        ResUtils.getString(R.string.buy_upper_case)
                    ) ?: false,
                    multiItemEntity.digits,
                    type
                )
            multiItemEntity.originPoint = pointItem
            multiItemEntity.originCurrentPrice = DoubleUtil.parseDouble(currentPrice)
            val range = multiItemEntity.openPrice.toString() + "-" + currentPrice
            listener?.onRefreshRange(
                range,
                multiItemEntity.symbol ?: "",
                multiItemEntity.TradeID
            )
        }

    }

    //一级订单从快照刷新数据
    private fun updateCategoryFromAsset(
        bean: BuzzCutCategoryBean,
        asset: NewSocketSignalResponse.AssetBean.PositionAssetsBean,
        type: Int
    ) {
        // Same order as for children: exchange from the old stored quote, then the new ask and
        // bid, then refreshEntityPrice. Profit is this one snapshot's profit, and the callback's
        // type flag is 1 when orderCount exceeds 1.
        if (type == 1) {
            bean.exChange = calculateExChange(bean, asset, type)
            bean.ask = StringUtils.getStringByDigits(
                asset.quote.ask,
                bean.digits
            )
            bean.bid = StringUtils.getStringByDigits(
                asset.quote.bid,
                bean.digits
            )
            refreshEntityPrice(bean, type)
            bean.profit = StringUtils.getChangeAccountNetValueTextStyle(
                DoubleUtil.setCommaDouble(asset.profit) as String,
                15,
                12,
                context,
                false,
                false
            )
            bean.profitColor = OrderModelCoverHelp.getProfitColor(asset.profit)
            listener?.onRefreshProfit(
                DoubleUtil.setCommaDouble(asset.profit), bean.symbol
                    ?: "", if (bean.orderCount > 1) 1 else 0, bean.orderId, bean.profitColor
            )
            //只有一条数据的时候刷新range
            if (bean.orderCount == 1) {
                val order = bean.tradePositionOrder
                bean.exChange =
                    OnlineTradeUtil.getCurrentPriceExchange(order, type)
                bean.originProfit = asset.profit
                val currentPrice = OnlineTradeUtil.getCurrentPrice(
                    order, bean.buyText?.startsWith(
                        ResUtils.getString(R.string.buy_upper_case)
                    ) ?: false, type
                )
                val range = bean.openPrice.toString() + "-" + currentPrice
                listener?.onRefreshRange(range, bean.symbol ?: "", bean.orderId)
            }
        }

    }

    /**
     * Difference between the snapshot quote and the bean's stored quote; it is written to the
     * bean's exChange and also returned. Buy rows compare ask when type is 2 and bid otherwise;
     * sell rows compare bid when type is 2 and ask otherwise. For example, a buy row with type 1,
     * stored bid 1.1040 and snapshot bid 1.1050 gives about 0.0010. Beans of other classes return
     * 0.0 and change nothing.
     */
    fun calculateExChange(
        orderSymbol: MultiItemEntity,
        assetsBean: NewSocketSignalResponse.AssetBean.PositionAssetsBean,
        type: Int
    ): Double {
        // Both branches do the same arithmetic; they are separate because the two bean classes are
        // distinct types with their own exChange fields.
        if (orderSymbol is BuzzCutChildBean) {
            val digits = orderSymbol.digits
            val isBuyPrice = orderSymbol.buyText?.startsWith(
                ResUtils.getString(R.string.buy_upper_case)
            ) ?: false
            if (isBuyPrice) {
                if (type == 2) {
                    orderSymbol.exChange = assetsBean.quote.ask - DoubleUtil.parseDouble(orderSymbol.ask)
                } else {
                    orderSymbol.exChange = assetsBean.quote.bid - DoubleUtil.parseDouble(orderSymbol.bid)
                }
            } else {
                if (type == 2) {
                    orderSymbol.exChange = assetsBean.quote.bid - DoubleUtil.parseDouble(orderSymbol.bid)
                } else {
                    orderSymbol.exChange = assetsBean.quote.ask - DoubleUtil.parseDouble(orderSymbol.ask)
                }
            }
            return orderSymbol.exChange
        } else if (orderSymbol is BuzzCutCategoryBean) {
            val digits = orderSymbol.digits
            val isBuyPrice = orderSymbol.buyText?.startsWith(
                ResUtils.getString(R.string.buy_upper_case)
            ) ?: false
            if (isBuyPrice) {
                if (type == 2) {
                    orderSymbol.exChange = assetsBean.quote.ask - DoubleUtil.parseDouble(orderSymbol.ask)
                } else {
                    orderSymbol.exChange = assetsBean.quote.bid - DoubleUtil.parseDouble(orderSymbol.bid)
                }
            } else {
                if (type == 2) {
                    orderSymbol.exChange = assetsBean.quote.bid - DoubleUtil.parseDouble(orderSymbol.bid)
                } else {
                    orderSymbol.exChange = assetsBean.quote.ask - DoubleUtil.parseDouble(orderSymbol.ask)
                }
            }
            return orderSymbol.exChange
        }else{
            return 0.0
        }
    }

    //如果当前交易订单是一级的，就刷新
    private fun updateCategoryProfit(
        entity: BuzzCutCategoryBean,
        type: Int,
        newSocketSignalResponse: NewSocketSignalResponse
    ): Boolean {
        var needRefresh = false
        if (type == 1) {
            // Profit is summed over every snapshot whose tradeID matches an id in orderIdList, and
            // ids with no snapshot add nothing. For example, ids 101 and 102 with profits 5.0 and
            // -2.0 give 3.0.
            var profit = 0.0
            var isFindSnapShot = false
            entity.orderIdList.forEach { id ->
                newSocketSignalResponse.asset?.positionAssets?.find {
                    id.toString() == it.tradeID.toString()
                }?.also {
                    needRefresh = true
                    profit += it.profit
                    isFindSnapShot = true
                }
            }
            //计算该品种所有订单的pips
            var point = 0.0
            // Pips come from the first snapshot whose quote symbol equals the category's. Its ask
            // and bid are copied as strings onto every child order, and each order's point is
            // summed, with buy decided by cmd equal to the Buy trade reply value.
            newSocketSignalResponse.asset?.positionAssets?.find {
                it.quote.symbol == entity.symbol
            }?.also { signalSocket ->
                entity.tradePositionOrderList.forEach { child ->
                    if (signalSocket.quote?.ask != null) {
                        child.ask = signalSocket.quote?.ask?.toString()
                    }
                    if (signalSocket.quote?.bid != null) {
                        child.bid = signalSocket.quote?.bid?.toString()
                    }
                    point += OnlineTradeUtils.getPoint(
                        child.ask,
                        child.bid,
                        child.cmd == Constants.OrdersOfFollowTrade.TradeReply.Buy.value,
                        child.digits,
                        child.openPrice
                    )
                }
                // originCurrentPrice and the range callback run whenever a same-symbol snapshot
                // exists, even if no order id matched. The reported range uses the bean's
                // currentPriceText.
                entity.originCurrentPrice = DoubleUtil.parseDouble(
                    OnlineTradeUtils.getCurrentPrice(
                        signalSocket.quote.ask.toString(),
                        signalSocket.quote.bid.toString(),
                        entity.buyText?.startsWith(
                            ResUtils.getString(R.string.buy_upper_case)
                        ) ?: false, entity.digits, type
                    )
                )
                val range = (entity.openPrice.toString() + "-"
                        + entity.currentPriceText)
                listener?.onRefreshRange(
                    range,
                    entity.symbol ?: "",
                    entity.orderId
                )
            }
            // Pips, profit texts and the profit callback are written only if some order id matched
            // a snapshot. The callback flag is 1 for groups of more than one id.
            if (isFindSnapShot) {
                entity.point =
                    DoubleUtil.setCommaDouble(point) + " pips"
                entity.pointColor = OrderModelCoverHelp.getProfitColor(point)
                entity.originProfit = profit
                entity.profit = StringUtils.getChangeAccountNetValueTextStyle(
                    DoubleUtil.setCommaDouble(profit) as String,
                    15,
                    12,
                    context,
                    false,
                    false
                )
                entity.profitColor = OrderModelCoverHelp.getProfitColor(profit)
                listener?.onRefreshProfit(
                    DoubleUtil.setCommaDouble(profit),
                    entity.symbol ?: "",
                    if (entity.orderIdList.size > 1) 1 else 0,
                    entity.orderId,
                    entity.profitColor
                )
            }

        }
        // Returns true exactly when an order id matched, so a row changed only through the symbol
        // lookup is not redrawn.
        return needRefresh
    }


}
