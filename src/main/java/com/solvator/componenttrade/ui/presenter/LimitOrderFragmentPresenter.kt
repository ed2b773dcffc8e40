/*
 * Loads the logged-in account's pending orders, refreshes each order's current price from locally
 * held quotes, and turns every order into a list head item that carries its own detail item for
 * the view. It also reports the orders' symbols and, while the fragment is visible, subscribes to
 * socket price updates for them. getPendingOrders writes orderMode and brokerTimeZone before any
 * order is built, and buildHeadItem and buildDetailItem read both fields. modifyPendingOrder2 and
 * cancelPending send one request each and report the outcome through View callbacks. Every
 * subscription is added to mCompositeDisposable.
 */
package com.solvator.componenttrade.ui.presenter

import android.text.TextUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.base.BaseFragment
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.data.viewmodel.CustomOrderDetailItemBean
import com.solvator.basiclib.data.viewmodel.CustomOrderHeadItemBean
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.bindView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.newmodel.request.PendingOrderRequest
import com.solvator.basiclib.net.model.newmodel.request.TradeOrderUpdateRequest
import com.solvator.basiclib.net.model.newmodel.request.TradeSingleOrderIdRequest
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.componenttrade.R
import io.reactivex.Observable
import javax.inject.Inject
import org.joda.time.DateTime

class LimitOrderFragmentPresenter @Inject constructor() :
        WPresenter<LimitOrderFragmentPresenter.View>() {

    /**
     * Set by getPendingOrders. A value of 1 enables the delete control for non-trader roles and
     * the bound flag. A value of 2 fills the detail rows. Any other value, including null, enables
     * neither.
     */
    var orderMode: Int? = null

    /**
     * Overwritten from each response before its orders are mapped, and copied into every head item
     * built from that response.
     */
    var brokerTimeZone: Int = 0



    /**
     * 获取Pending 挂单
     */
    fun getPendingOrders(orderModel: Int?) {
        // Without a login the method returns early: orderMode stays unchanged and no View callback
        // fires, so the list keeps its previous contents.
        if(!UserManager.isLoggedIn()){
            return
        }
        orderMode = orderModel
        val body = PendingOrderRequest().apply {
            // Only one page of up to 1000 orders is requested, sorted by open time.
            pageIndex = 1
            pageSize = 1000
            orderField = Constants.OrdersOfFollowTrade.OrderField.OpenTime.value
            cmd = Constants.OrdersOfFollowTrade.OrderField.Default.value
            orderBy = Constants.OrdersOfFollowTrade.OrderField.Default.value
            type = Constants.OrdersOfFollowTrade.TradeRequestType.Pending.value
            brokerID = UserManager.getBrokerId()
            account = UserManager.getAccountNumber()
        }

        val s = HttpManager.getInstance()
                .tradeApi
                .getPenddingOrders(UserManager.getUserId(), UserManager.getAccountIndex(), body)
                .map {
                    it.data
                }
                .flatMap { orderPositionResponse ->
                    brokerTimeZone = orderPositionResponse.brokerTimeZone
                    // The LinkedHashSet keeps each symbol once, in the order first seen, so the
                    // view and the socket receive no duplicates.
                    val symbolSet = LinkedHashSet<String>()
                    orderPositionResponse.items?.forEach{
                        val quote = OnlineOrderDataManager.getInstance().getSymbolModel(it.symbol)
                        // cmd 2/4/6 use the ask price, the rest use the bid price; without a quote the close price is kept
                        if (it.cmd != 2 && it.cmd != 4 && it.cmd != 6) {
                            // Example: with a quote bid of "1.2345", bid becomes "1.2345" and
                            // closePrice becomes 1.2345. With no quote and closePrice 1.2, bid
                            // becomes "1.2" and closePrice keeps the same value.
                            it.bid = quote?.bid ?: it.closePrice.toString()
                            it.closePrice = DoubleUtil.parseDouble(it.bid)
                        }else{
                            it.ask = quote?.ask ?: it.closePrice.toString()
                            it.closePrice = DoubleUtil.parseDouble(it.ask)
                        }

                        //注意解决需要订阅的symbol的问题
                        symbolSet.add(it.symbol)
                    }
                    // Symbols are reported only when there are some and the view is a
                    // BaseFragment. The socket subscription is made only when that fragment is
                    // also visible to the user.
                    if(!symbolSet.isEmpty() &&  mView is BaseFragment<*>){
                        mView?.getOrderList(symbolSet.toMutableList())
                        if((mView as? BaseFragment<*>)?.isVisibleToUser == true){
                           NewAppSocket.Manager.get().subscriber?.subscribeOrderPrice(UserManager.getBrokerId(),UserManager.getAccountNumber(),symbolSet.toMutableList())
                        }
                    }
                    // A null items list becomes empty, so toList emits an empty list and the view
                    // receives success with a size of 0.
                    Observable.fromIterable((orderPositionResponse.items ?: listOf()))
                }
                .map { normalOrder ->
                    buildOrderItem(normalOrder)
                }
                .compose(RxUtils.applySchedulers())
                .toList()
                .subscribe({ models ->
                    mView?.getLimitOrderListSuccess(models)
                    // The size is the number of built head items, one per pending order.
                    mView?.returnOrderSize(models.size)
                }, { throwable ->
                    throwable.printStackTrace()
                    // Any error in the chain, including during mapping, reaches this callback
                    // instead of delivering a partial list.
                    mView?.getLimitOrderListFailed(throwable)
                })
        // Registering the disposable lets the presenter's composite cancel the request together
        // with the others.
        s.addTo(mCompositeDisposable)
    }

    /**
     * 构建挂单item
     */
    private fun buildOrderItem(
            order: OrderPositionResponse.TradePositionOrder): MultiItemEntity {

        // Only the head item is returned to the list; the detail item travels inside it.
        val head = buildHeadItem(order)
        head.detailItem = buildDetailItem(order)

        return head

    }

    private fun buildHeadItem(order: OrderPositionResponse.TradePositionOrder): CustomOrderHeadItemBean {
        val buyText: String
        val item = CustomOrderHeadItemBean(order.tradeID.toString())
        val cmd = order.cmd
        item.cmd = cmd
        val digits = order.digits
        item.digits = digits
        // With digits above 0, tp and sl are formatted through getStringByDigits and parsed back,
        // and ask and bid are kept as formatted strings. With digits 0, the raw values are used as
        // they are.
        val isSystem = digits > 0
        if (isSystem) {
            item.tp = DoubleUtil.parseDouble(StringUtils.getStringByDigits(order.tp.toString(),
                    order.digits))
            item.sl = DoubleUtil.parseDouble(StringUtils.getStringByDigits(order.sl.toString(),
                    order.digits))
            val ask = StringUtils.getStringByDigits(order.ask.toString(),
                    order.digits)
            item.ask = ask
            val bid = StringUtils.getStringByDigits(order.bid.toString(),
                    order.digits)
            item.bid = bid
        } else {
            item.tp = order.tp
            item.sl = order.sl
            item.ask = order.ask.toString()
            item.bid = order.bid.toString()
        }
        val symbol = order.symbol
        item.title = symbol ?: ""
        item.symbol = order.symbol
        // Open and close prices follow the same digits rule, so they display with the same number
        // of decimals as tp and sl.
        if (isSystem) {
            val toString = StringUtils.getStringByDigits(
                    order.openPrice.toString(), order.digits)
            item.openPrice = toString
            val string = StringUtils.getStringByDigits(
                    order.closePrice.toString(), order.digits)
            item.closePrice = string
        } else {
            item.openPrice = order.openPrice.toString()
            item.closePrice = order.closePrice.toString()
        }
        val buy = cmd == Constants.OrdersOfFollowTrade.TradeReply.Buy.value
        item.isBuy = buy
        // Example: a volume of 0.1 is formatted to two decimals, shown in bold, and followed by "
        // Lots".
        val number = SpanUtils()
                .append(StringUtils.getStringByDigits(order.volume, 2))
                .setBold()
                .append(" Lots")
                .create()
        item.number = number
        val originNumber = order.volume
        item.originNumber = originNumber
        val volume = order.volume
        item.volume = volume
        val showDelete: Boolean
        // In mode 1, delete is shown only when the account role is not a trader role. A missing
        // user copy or account model is checked as role 0.
        if (orderMode == 1) {

            val userCopy = UserManager.getUserCopy()
            val role = userCopy?.accountListModel?.accountType ?: 0
            showDelete = !AccountManager.isTraderRole(role)
        } else {
            showDelete = false
        }
        item.isShowDelete = showDelete
        // These are the same cmd values that took the ask price in getPendingOrders.
        val buy1 = order.cmd == 2 || order.cmd == 4 || order.cmd == 6
        item.setBuy(buy1)
        // Any cmd other than BuyLimit, BuyStop or SellLimit falls through to the sell-stop label.
        if (cmd === Constants.OrdersOfFollowTrade.TradeReply.BuyLimit.value) {
            buyText = ResUtils.getString(R.string.buy_limit_string)
        } else if (cmd === Constants.OrdersOfFollowTrade.TradeReply.BuyStop.value) {
            buyText = ResUtils.getString(R.string.buy_stop_string)
        } else if (cmd === Constants.OrdersOfFollowTrade.TradeReply.SellLimit.value) {
            buyText = ResUtils.getString(R.string.sell_limit_string)
        } else {
            buyText = ResUtils.getString(R.string.sell_stop_string)
        }
        item.buyText = buyText
        // originProfit holds the parsed current (close) price, not a computed profit.
        val originProfit = DoubleUtil.parseDouble(item.closePrice?.toString())
        item.originProfit = originProfit
        // The profit text shows the current price, then a fixed gap and a down-arrow image, in a
        // fixed color, for every order.
        val profit = SpanUtils()
                .append(item.closePrice.toString())
                .appendSpace(ResUtils.getDimensionPixelOffset(R.dimen.x10))
                .appendImage(ResUtils.getDrawable(R.mipmap.ic_price_down_white))
                .create()
        item.profit = profit
        val profitColor = ResUtils.getColor(R.color.color_333333)
        item.profitColor = profitColor
        // Example: an open price of "1.10000" gives the text "@ 1.10000".
        val range = SpanUtils()
                .append("@ ")
                .append(item.openPrice.toString())
                .create()
        item.range = range
        // isBuy was set from the Buy constant above; when it is false, the color is -1, which as
        // an ARGB int is opaque white.
        val buyColor = if (item.isBuy == true)
            ResUtils.getColor(R.color.color_576780)
        else
            -1
        item.buyColor = buyColor
        val buyBgRes = if (item.isBuy == true)
            R.drawable.shape_trader_order_buy_icon_new
        else
            R.drawable.shape_trader_order_sell_icon_new
        item.buyBgRes = (buyBgRes)
        // originCurrentPrice is parsed from the same close price as originProfit, so both hold
        // equal values.
        val originCurrentPrice = DoubleUtil.parseDouble(item.closePrice.toString())
        item.originCurrentPrice = originCurrentPrice
        val originOpenPrice = DoubleUtil.parseDouble(item.openPrice.toString())
        item.originOpenPrice = originOpenPrice
        item.brokerTimeZone = brokerTimeZone
        return item
    }

    private fun buildDetailItem(openOP: OrderPositionResponse.TradePositionOrder): CustomOrderDetailItemBean {
        val item = CustomOrderDetailItemBean(openOP.tradeID.toString())
        item.symbol = openOP.symbol
        item.openPrice = openOP.openPrice
        // isSelfBy requires ex to be present with followStatus 0. bound requires a non-trader view
        // in mode 1 with followStatus 1.
        val isSelfBy = openOP.ex != null && openOP.ex.followStatus == 0
        item.isSelfBy = isSelfBy
        item.bound = (mView != null
                && !(mView!!.isTrader())
                && orderMode == 1
                && openOP.ex != null && openOP.ex.followStatus == 1)
        val detailList = ArrayList<Pair<CharSequence, CharSequence>>()
        item.detailList = detailList
        // The trader and non-trader branches add identical rows. Outside mode 2, detailList stays
        // empty.
        if (mView != null && mView!!.isTrader()) {
            if (orderMode == 2) {
                // openTime is in seconds and is multiplied by 1000 for milliseconds, so 60 becomes
                // 60000 ms. DateTime formats it in the default time zone.
                detailList.add(Pair(ResUtils.getString(R.string.delegate),
                        DateTime(openOP.openTime.toLong() * 1000).toString("yyyy/MM/dd HH:mm:ss")))
                val standardSymbol = if (openOP.ex != null && !TextUtils.isEmpty(openOP.ex.standardSymbol)) openOP.ex.standardSymbol else "--"
                detailList.add(Pair(ResUtils.getString(R.string.standard_symbol), standardSymbol))
                // A tp of exactly 0.0 is shown as "--"; any other value is formatted to the
                // order's digits.
                detailList.add(Pair(ResUtils.getString(R.string.stop_win),
                        if (openOP.tp == 0.0)
                            "--"
                        else
                            StringUtils.getStringByDigits(openOP.tp.toString(),
                                    openOP.digits)))
                // Standard lots are shown with three decimals, or "--" when ex is missing or the
                // lots value is zero.
                detailList.add(Pair(ResUtils.getString(R.string.trade_standard_lot), if (openOP.ex != null && openOP.ex.standardLots != 0.0) DoubleUtil.formatNormalWithRoundMode(openOP.ex.standardLots, 3) else "--"))
                detailList.add(Pair(ResUtils.getString(R.string.stop_lose),
                        if (openOP.sl == 0.0)
                            "--"
                        else
                            StringUtils.getStringByDigits(openOP.sl.toString(),
                                    openOP.digits)))
                detailList.add(Pair(ResUtils.getString(R.string.order_number),
                        openOP.tradeID.toString()))
            }
        } else {
            if (orderMode == 2) {
                detailList.add(Pair(ResUtils.getString(R.string.delegate),
                        DateTime(openOP.openTime.toLong() * 1000).toString("yyyy/MM/dd HH:mm:ss")))
                val standardSymbol = if (openOP.ex != null && !TextUtils.isEmpty(openOP.ex.standardSymbol)) openOP.ex.standardSymbol else "--"
                detailList.add(Pair(ResUtils.getString(R.string.standard_symbol), standardSymbol))
                detailList.add(Pair(ResUtils.getString(R.string.stop_win),
                        if (openOP.tp == 0.0)
                            "--"
                        else
                            StringUtils.getStringByDigits(openOP.tp.toString(),
                                    openOP.digits)))
                detailList.add(Pair(ResUtils.getString(R.string.trade_standard_lot), if (openOP.ex != null && openOP.ex.standardLots != 0.0) DoubleUtil.formatNormalWithRoundMode(openOP.ex.standardLots, 3) else "--"))
                detailList.add(Pair(ResUtils.getString(R.string.stop_lose),
                        if (openOP.sl == 0.0)
                            "--"
                        else
                            StringUtils.getStringByDigits(openOP.sl.toString(),
                                    openOP.digits)))
                detailList.add(Pair(ResUtils.getString(R.string.order_number),
                        openOP.tradeID.toString()))
            }
        }
        // The raw order is kept so that later actions can read fields not copied into the rows.
        item.tradePositionOrder = openOP


        return item
    }

    /**
     * 修改挂单的sl，tp
     */
    fun modifyPendingOrder2(price: Double,tradeId: Int,sl: Double,tp: Double) {
        val body = TradeOrderUpdateRequest().apply {
            this.tradeID = tradeId
            this.tp = tp
            this.sl = sl
            this.price = price
        }
        val disposable = HttpManager.getInstance()
                .tradeApi
                .modifyPendingOrder(UserManager.getUserId(), UserManager.getAccountIndex(), body)
                .bindView(mView)
                .compose(RxUtils.applySchedulers())
                .subscribe({ response ->
                    if (response.code == 0) {
                        // On success the view gets back the sl and tp that were sent; the price is
                        // not echoed.
                        mView?.modifyPendingOrderSlTpSuccess(true, sl, tp)
                    } else {
                        // A nonzero response code passes the server message to the failure
                        // callback.
                        mView?.modifyPendingOrderSlTpFailed(response.message)
                    }
                },{ throwable ->
                    throwable.printStackTrace()
                    // A transport error is reported through the success callback with false and
                    // zeros, not through modifyPendingOrderSlTpFailed.
                    mView?.modifyPendingOrderSlTpSuccess(false, 0.0, 0.0)
                })
        disposable.addTo(mCompositeDisposable)
    }

    /**
     * 取消挂单
     */
    fun cancelPending(body: TradeSingleOrderIdRequest) {
        val disposable = HttpManager.getInstance()
                .tradeApi
                .cancelPending(UserManager.getUserId(), UserManager.getAccountIndex(), body)
                .bindView(mView)
                .compose(RxUtils.applySchedulers())
                .subscribe({ response ->
                    if (response.code == 0) {
                        // A zero response code passes the fixed values 0 and 214 to the view.
                        mView?.cancelPendingSuccess(0, 214)
                    } else {
                        mView?.cancelPendingFailed(response.message)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                    // A transport error only shows a toast; cancelPendingFailed is not called.
                    ToastUtils.show(ResUtils.getString(R.string.online_transaction_delete_guadan_fail))
                })
        disposable.addTo(mCompositeDisposable)
    }


    /**
     * Callbacks the presenter uses to deliver list data, the role check, and request outcomes to
     * the screen.
     */
    interface View : IView {

        /**
         * Receives the number of pending orders delivered with the same load.
         */
        fun returnOrderSize(orderSize: Int)

        /**
         * Read while building detail items, so the answer must be available during mapping.
         */
        fun isTrader(): Boolean

        fun getLimitOrderListSuccess(success: MutableList<MultiItemEntity>)

        fun getLimitOrderListFailed(error: Throwable)

        fun modifyPendingOrderSlTpSuccess(success: Boolean, sl: Double, tp: Double)

        fun modifyPendingOrderSlTpFailed(errorMsg: String)

        fun cancelPendingSuccess(type: Int, rcmd: Int)

        fun cancelPendingFailed(errorMsg: String)

        /**
         * Receives the distinct symbols of the loaded orders, in first-seen order.
         */
        fun getOrderList(symbolList: MutableList<String>)
    }
}
