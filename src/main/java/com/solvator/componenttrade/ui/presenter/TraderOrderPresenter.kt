/*
 * Loads a trading account's order lists from the trade API, turns each order into an expandable
 * head row with one detail child, and hands the rows to a View. It also edits take-profit and
 * stop-loss, closes positions, cancels pending orders, unbinds followed orders, and reads or turns
 * off the fast-close setting. Each action builds a request, subscribes to an Rx stream, reports
 * the outcome through View callbacks and tracks the subscription in the inherited
 * mCompositeDisposable. The orderType field is shared state: the list requests store it before
 * calling the server, and buildOrderDetail reads it later, when the answer arrives, to pick the
 * detail rows.
 */
package com.solvator.componenttrade.ui.presenter

import android.graphics.Color
import android.text.TextUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.data.viewmodel.CustomOrderDetailItemBean
import com.solvator.basiclib.data.viewmodel.SubscribeOrderHeadItemBean
import com.solvator.basiclib.event.UnbindSuccess
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.applyThreads
import com.solvator.basiclib.expand.kotlin.bindView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.PendingOrderRequest
import com.solvator.basiclib.net.model.newmodel.request.TradeOrderCloseRequest
import com.solvator.basiclib.net.model.newmodel.request.TradeOrderPositionRequest
import com.solvator.basiclib.net.model.newmodel.request.TradeOrderUpdateRequest
import com.solvator.basiclib.net.model.newmodel.request.TradeSingleOrderIdRequest
import com.solvator.basiclib.net.model.newmodel.response.FastOpenCloseOrderResponse
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.componenttrade.R
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import com.solvator.basiclib.net.api.inter.UserBusiness
import javax.inject.Inject

class TraderOrderPresenter @Inject constructor() : WPresenter<TraderOrderPresenter.View>() {
    //分页使用，类型，当前:1  历史:0 挂单:2
    private var orderType: Int? = null

    @JvmField
    @Inject
    var userBusiness: UserBusiness? = null

    /**
     * Built once per presenter from the social API client. Only queryFastCloseStatus and
     * disableFastClose use it; every order call goes through HttpManager's trade API instead.
     */
    private val userNetService = UserNetService(HttpManager.getInstance().socialApi)

    /**
     * Callbacks the screen implements. Every network result in this presenter ends in one of
     * these, or in a toast when a close or cancel request throws.
     */
    interface View : IView {

        // Called when the fast-close query finds the setting off, gets an unsuccessful answer or
        // throws. It is also called when turning the setting off is refused or throws.
        fun disableFastCloseFailed()

        // Receives the built head rows. showOrders passes the server total both as total and as
        // rowCount, and the number of rows in this answer as listLength.
        fun notifyOrdersList(mutableList: MutableList<BaseNode>, total: Int, rowCount: Int, listLength: Int)

        // The requests in this presenter take user id, account index, broker id and account number
        // from UserManager, not from these getters.
        fun getUserId(): String?

        fun getAccountIndex(): String?

        fun getBrokerId(): Int

        // Called from the first mapping step with the server total, before any row is built or
        // delivered.
        fun setTotalCount(total: Int)

        // True when a tp or sl edit returned code 0, and false only when the request threw. A
        // non-zero code goes to orderError with the server message instead.
        fun updateOrderSuccess(success: Boolean)

        // 操作订单成功
        fun operateOrderSuccess(code: Int, rcmd: Int)

        //订单操作失败
        fun orderError(msg: String)

        // Default method that keeps only the entries that are BaseNode and forwards them to
        // notifyOrdersList. For example, five entries of which two are not BaseNode forward three
        // rows, while total, rowCount and listLength pass through unchanged.
        fun getPositionOrder(
            mutableList: MutableList<MultiItemEntity>,
            total: Int,
            rowCount: Int,
            listLength: Int
        ) = notifyOrdersList(mutableList.filterIsInstance<BaseNode>().toMutableList(), total, rowCount, listLength)

        // Called when the fast-close query reports the setting enabled, and when turning it off
        // succeeds.
        fun disableFastCloseSuccess()

        // Receives any error of a list load: a failed request, a failed cast when the answer has
        // no data, or a failure while building rows.
        fun loadFailed(it: Throwable)

        // Read by buildOrderDetail, once per order, to choose between the trader and follower row
        // layouts and to compute the bound flag.
        fun isTrader(): Boolean

        //操作订单成功
        fun operateOrderSuccess(success: Boolean, msg: String)
    }

    /**
     * Sets the list type that buildOrderDetail reads. getOrders and getPendingOrders also
     * overwrite it on every call, so a value set here lasts only until the next list request.
     */
    fun setOrderType(orderType: Int?) {
        this.orderType = orderType
    }

    /**
     * Null until a type is set here or by a list request.
     */
    fun getOrderType() = orderType

    /**
     * 修改挂单
     */
    fun modifyPendingOrder3(
        clickOrder: OrderPositionResponse.TradePositionOrder,
        isTp: Boolean,
        value: Double
    ) {
        // 提交修改订单
        val request = TradeOrderUpdateRequest()
        // Only the side chosen by isTp takes the new value; the other side is copied from the
        // order, so both fields are always sent. For example, isTp true with value 1.25 and a
        // current sl of 1.10 sends tp 1.25 and sl 1.10.
        request.tradeID = clickOrder.tradeID
        if (isTp) {
            request.tp = value
            request.sl = clickOrder.sl
        } else {
            request.sl = value
            request.tp = clickOrder.tp
        }

        //挂单修改tp、sl要传价格
        request.price = clickOrder.openPrice

        // User id and account index are read from UserManager at call time. Code 0 reports
        // success, any other code hands the server message to orderError, and a thrown error
        // reports updateOrderSuccess(false) with no message.
        val disposable = HttpManager.getInstance().tradeApi.modifyPendingOrder(
            UserManager.getUserId(),
            UserManager.getAccountIndex(), request,
        )
            .bindView(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe({
                if (it.code == 0) {
                    mView?.updateOrderSuccess(true)
                } else {
                    mView?.orderError(it.message)
                }
            }, {
                it.printStackTrace()
                mView?.updateOrderSuccess(false)
            })

        // Tracked in the inherited composite together with the presenter's other subscriptions;
        // every action below does the same.
        disposable.addTo(mCompositeDisposable)
    }

    /**
     * 修改订单
     */
    fun updateOrder2(
        clickOrder: OrderPositionResponse.TradePositionOrder,
        isTp: Boolean,
        value: Double,
    ) {
        // 提交修改订单
        val request = TradeOrderUpdateRequest()
        // Uses the same tp and sl selection as modifyPendingOrder3, but sets no price because this
        // request goes to updateOrder, not to modifyPendingOrder.
        request.tradeID = clickOrder.tradeID
        if (isTp) {
            request.tp = value
            request.sl = clickOrder.sl
        } else {
            request.sl = value
            request.tp = clickOrder.tp
        }

        // Outcomes map as in modifyPendingOrder3: code 0 to success, other codes to orderError,
        // and errors to updateOrderSuccess(false).
        val disposable = HttpManager.getInstance().tradeApi.updateOrder(
            UserManager.getUserId(),
            UserManager.getAccountIndex(), request
        )
            .bindView(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe({
                if (it.code == 0) {
                    mView?.updateOrderSuccess(true)
                } else {
                    mView?.orderError(it.message)
                }
            }, {
                it.printStackTrace()
                mView?.updateOrderSuccess(false)
            })

        disposable.addTo(mCompositeDisposable)
    }

    /**
     * 查询快捷平仓是否开启
     */
    fun queryFastCloseStatus() {
        // Unlike the trade calls, this stream is not passed through bindView and uses applyThreads
        // for its threading.
        val disposable = userNetService.enableFastClose()
            .applyThreads()
            .subscribe({
                // Both conditions must hold to report success. Because && short-circuits, the cast
                // to FastOpenCloseOrderResponse runs only when isSuccess is true. An unsuccessful
                // answer or a disabled setting both go to disableFastCloseFailed.
                if (it.isSuccess && (it.data as FastOpenCloseOrderResponse).isEnable) {
                    mView?.disableFastCloseSuccess()
                } else {
                    mView?.disableFastCloseFailed()
                }
            }, {
                mView?.disableFastCloseFailed()
                it.printStackTrace()
            })

        disposable.addTo(mCompositeDisposable)
    }

    /**
     * 平仓
     */
    fun closeOrder(clickOrder: OrderPositionResponse.TradePositionOrder, volume: Double) {
        val request = TradeOrderCloseRequest()
        // The trade id picks the order, and the volume is sent exactly as the caller gives it;
        // nothing here compares it with the order's own volume.
        request.tradeID = clickOrder.tradeID
        request.volume = volume
        val disposable = HttpManager.getInstance().tradeApi.closeOrder(
            UserManager.getUserId(),
            UserManager.getAccountIndex(), request
        )
            .bindView(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe({
                if (it.code == 0) {
                    // The pair 0 and 211 is passed as fixed values. cancelPending sends 0 and 214
                    // through the same callback, so the view can tell the two actions apart by
                    // rcmd.
                    mView?.operateOrderSuccess(0, 211)
                } else {
                    mView?.orderError(it.message)
                }
            }, {
                it.printStackTrace()
                // A thrown error only shows a toast; the view gets no callback, unlike the
                // non-zero code branch, which goes to orderError.
                ToastUtils.show(ResUtils.getString(R.string.online_transaction_close_fail))
            })

        disposable.addTo(mCompositeDisposable)
    }

    /**
     * 查询订单列表，当前和挂单不分页
     */
    fun getOrders(
        type: Int?,
        pageIndex: Int,
        orderFilter: Int,
        orderField: Int,
        cmd: Int,
        orderBy: Int,
    ) {
        // Stored before the request so that buildOrderDetail, run when the answer arrives, builds
        // rows for this list type. A later call to either list method changes it for any answer
        // still in flight.
        orderType = type

        // Type 1 or 2 asks for up to 10000 rows in one page. Any other value, history and null
        // included, uses pages of 15 selected by pageIndex.
        val pageSize = if (type == 1 || type == 2) {
            10000
        } else {
            15
        }

        val tradeRequest = TradeOrderPositionRequest()

        tradeRequest.pageIndex = pageIndex
        tradeRequest.orderField = orderField
        tradeRequest.orderFilter = orderFilter
        tradeRequest.cmd = cmd
        tradeRequest.orderBy = orderBy
        tradeRequest.pageSize = pageSize

        // Only types 0 and 1 set the request type. For 2 or null, the type field keeps
        // TradeOrderPositionRequest's own default, and no close time range is set.
        when (type) {
            0 -> {
                // History asks for orders closed from second 1 of Unix time up to seven days past
                // now. 24 * 7 * 60 * 60 is 604800 seconds, added to the current time in seconds
                // (milliseconds divided by 1000).
                tradeRequest.type = Constants.OrdersOfFollowTrade.TradeRequestType.History.value
                //历史订单平仓开始时间
                tradeRequest.closeBeginTime = 1
                //历史订单平仓结束时间
                tradeRequest.closeEndTime = (System.currentTimeMillis() / 1000) + 24 * 7 * 60 * 60

            }

            1 -> {
                tradeRequest.type = Constants.OrdersOfFollowTrade.TradeRequestType.Current.value
            }
        }

        // The answer goes through showOrders, the same path that getPendingOrders uses.
        showOrders(HttpManager.getInstance().tradeApi.getPositions(
            UserManager.getUserId(),
            UserManager.getAccountIndex(),
            tradeRequest
        ))
    }

    /**
     * 查询挂单列表，不分页
     */
    fun getPendingOrders(type: Int?, pageIndex: Int, orderFilter: Int, orderField: Int, cmd: Int, orderBy: Int) {
        // Stored for the same reason as in getOrders. buildOrderDetail uses its pending layout
        // only when the caller passes 2 here.
        orderType = type
        val request = PendingOrderRequest()
        request.pageIndex = pageIndex
        // A fixed page size of 10000 asks for the whole pending list in one page, so pageIndex
        // normally selects the first page.
        request.pageSize = 10000
        request.orderField = orderField
        request.cmd = cmd
        request.orderBy = orderBy
        // The request type is always Pending here, whatever type the caller passed. The broker id
        // and account number come from UserManager.
        request.type = Constants.OrdersOfFollowTrade.TradeRequestType.Pending.value
        request.brokerID = UserManager.getBrokerId()
        request.account = UserManager.getAccountNumber()
        showOrders(HttpManager.getInstance().tradeApi.getPenddingOrders(UserManager.getUserId(), UserManager.getAccountIndex(), request))
    }

    /**
     * Shows the orders of one answer as head rows (each with its detail row) in the view.
     */
    private fun showOrders(orders: Observable<Response<OrderPositionResponse>>) {
        // Written inside the first map and read in the subscribe callback, so both counts handed
        // to the view come from the same answer.
        var total = 0
        val disposable = orders
            .map {
                // A null data makes this cast throw, and Rx routes the exception to the error
                // callback and loadFailed. setTotalCount is called before any row is built.
                total = (it.data as OrderPositionResponse).total
                mView?.setTotalCount(total)
                // Only the data part moves on, so the later steps never see the response code.
                it.data as OrderPositionResponse
            }
            .flatMap { response -> // 用 closePrice 格式化 bid 和 ask

                response.items?.forEach { order ->
                    if (order.cmd == Constants.OrdersOfFollowTrade.TradeReply.Buy.value) {
                        // Only an order whose cmd equals TradeReply.Buy gets bid; every other cmd
                        // gets ask, even the other even commands that buildOrderHead treats as
                        // buy. The closePrice is formatted to the order's digits, and the order
                        // objects are changed in place before rows are built from them.
                        order.bid =
                            StringUtils.getStringByDigits(order.closePrice, order.digits)
                    } else {
                        order.ask =
                            StringUtils.getStringByDigits(order.closePrice, order.digits)
                    }
                }

                // Emits each order separately so the next map builds one head per order. A null
                // items list becomes an empty stream, toList then gives an empty list, and the
                // view still gets notifyOrdersList with listLength 0.
                Observable.fromIterable(response.items ?: arrayListOf())
            }
            .map<BaseNode> { buildOrderHead(it) }
            .compose(RxUtils.applySchedulers())
            .toList()
            .subscribe({
                // Example: a total of 40 with 3 orders in this answer gives notifyOrdersList(rows
                // of 3, 40, 40, 3).
                mView?.notifyOrdersList(it, total, total, it.size)
            }, {
                // Every failure in the chain ends here: the request, a cast, or row building.
                it.printStackTrace()
                mView?.loadFailed(it)
            })

        disposable.addTo(mCompositeDisposable)
    }

    /**
     * The head row of one order (symbol, side, lots, open price, profit), with its detail row as its child.
     */
    private fun buildOrderHead(order: OrderPositionResponse.TradePositionOrder): SubscribeOrderHeadItemBean {
        // The trade id as text is the key of the head, and buildOrderDetail gives the child the
        // same key.
        val head = SubscribeOrderHeadItemBean(order.tradeID.toString())
        // Buy orders have even commands (buy, buy limit, buy stop).
        val isBuy = order.cmd % 2 == 0
        head.expandEnable = true
        head.title = order.symbol
        head.isBuy = isBuy
        head.showBuy = true
        head.buyText = if (isBuy) "Buy" else "Sell"
        // Buy shows its color on the buy background; sell shows white text on the sell background.
        head.buyColor = if (isBuy) ResUtils.getColor(R.color.color_576780) else Color.WHITE
        head.buyBgRes = if (isBuy) R.drawable.shape_trader_order_buy_icon_new else R.drawable.shape_trader_order_sell_icon_new
        // The volume is rounded to 3 decimals by DoubleUtil and followed by the text " Lots".
        head.number = SpanUtils().append(DoubleUtil.formatNormalWithRoundMode(order.volume, 3)).append(" Lots").create()
        // The open price is formatted to the order's own digits, as bid and ask are in showOrders.
        head.range = StringUtils.getStringByDigits(order.openPrice, order.digits)
        head.profit = DoubleUtil.addDollarUnitOf2DecimalAndSetComma(order.profit)
        // Negative profit takes one color; zero and positive profit take the other.
        head.profitColor = ResUtils.getColor(if (order.profit < 0) R.color.color_dd5555 else R.color.color_00945F)
        // The detail row is the only child. It is built now, so it reflects orderType and the
        // view's trader flag at the moment this answer is processed.
        head.setChildNode(arrayListOf<BaseNode>(buildOrderDetail(order)))
        return head
    }

    /**
     * 关闭快速平仓
     */
    fun disableFastClose() {
        // Only isSuccess is checked; the answer's data is not read.
        val disposable = userNetService.disableFastClose()
            .applyThreads()
            .subscribe({
                if (it.isSuccess) {
                    mView?.disableFastCloseSuccess()
                } else {
                    mView?.disableFastCloseFailed()
                }
            }, {
                it.printStackTrace()
                mView?.disableFastCloseFailed()
            })

        disposable.addTo(mCompositeDisposable)
    }

    /**
     * Builds the detail child of one order. The layout is picked first by whether the view reports
     * a trader, then by orderType: 0 history, 1 current, 2 pending. Any other orderType, null
     * included, leaves detailList empty. Each row is a Pair of a label and a value, added in
     * display order. A tp or sl of exactly 0.0 shows "--". A swap or commission of exactly 0.0
     * shows "$0". A missing ex, an empty standard symbol or standard lots of 0.0 show "--".
     */
    private fun buildOrderDetail(
        tradePositionOrder: OrderPositionResponse.TradePositionOrder,
    ): CustomOrderDetailItemBean {

        val extraDataItemBean = CustomOrderDetailItemBean(
            tradePositionOrder.tradeID.toString()
        )

        extraDataItemBean.symbol = tradePositionOrder.symbol
        extraDataItemBean.openPrice = tradePositionOrder.openPrice
        // True only when ex exists and its followStatus is 0; a null ex gives false.
        extraDataItemBean.isSelfBy = tradePositionOrder.ex?.followStatus == 0
        // Needs an attached view that is not a trader, orderType 1 and followStatus 1. A null
        // view, a trader, any other list type or a null ex gives false.
        extraDataItemBean.bound = mView != null && !mView!!.isTrader() && orderType == 1 && tradePositionOrder.ex?.followStatus == 1
        // A fresh empty list on every call, so the adds below never meet rows from an earlier call
        // and the safe calls on detailList always reach it.
        extraDataItemBean.detailList = arrayListOf()

        when {
            // A null view makes this comparison false, so the follower layouts in the else branch
            // are used.
            mView?.isTrader() == true -> {
                when (orderType) {
                    0 -> {
                        // Besides its rows, trader history also fills the bean's closePrice,
                        // openTime and closeTime fields.
                        extraDataItemBean.closePrice = tradePositionOrder.closePrice
                        // Times are Unix seconds; times 1000 gives the milliseconds that DateTime
                        // takes, so 60 becomes 60000. DateTime then formats them in the default
                        // time zone with the yyyy/MM/dd HH:mm:ss pattern.
                        extraDataItemBean.openTime = DateTime(tradePositionOrder.openTime.toLong() * 1000).toString("yyyy/MM/dd HH:mm:ss")
                        extraDataItemBean.closeTime = DateTime(tradePositionOrder.closeTime.toLong() * 1000).toString("yyyy/MM/dd HH:mm:ss")

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.kaicang),
                                DateTime(tradePositionOrder.openTime.toLong() * 1000).toString("yyyy/MM/dd HH:mm:ss")
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.pingcang),
                                DateTime(tradePositionOrder.closeTime.toLong() * 1000).toString("yyyy/MM/dd HH:mm:ss")
                            )
                        )

                        // Any tp other than 0.0 is formatted from its toString to the order's
                        // digits; stop-loss rows follow the same rule everywhere below.
                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.stop_win),
                                if (tradePositionOrder.tp == 0.0) {
                                    "--"
                                } else {
                                    StringUtils.getStringByDigits(
                                        tradePositionOrder.tp.toString(),
                                        tradePositionOrder.digits
                                    )
                                }
                            )
                        )

                        // Any swap other than 0.0, negative values included, goes through the
                        // dollar formatter with two decimals and thousands commas; commission rows
                        // work the same way.
                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.swaps),
                                if (tradePositionOrder.swap == 0.0) {
                                    "$0"
                                } else {
                                    DoubleUtil.addDollarUnitOf2DecimalAndSetComma(tradePositionOrder.swap)
                                }
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.stop_lose),
                                if (tradePositionOrder.sl == 0.0) {
                                    "--"
                                } else {
                                    StringUtils.getStringByDigits(
                                        tradePositionOrder.sl.toString(),
                                        tradePositionOrder.digits
                                    )
                                }
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.commission),
                                if (tradePositionOrder.commission == 0.0) {
                                    "$0"
                                } else {
                                    DoubleUtil.addDollarUnitOf2DecimalAndSetComma(tradePositionOrder.commission)
                                }
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.order_number),
                                tradePositionOrder.tradeID.toString()
                            )
                        )

                        //standardSymbol,standardLots
                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.standard_symbol),
                                if (tradePositionOrder.ex != null && !TextUtils.isEmpty(tradePositionOrder.ex.standardSymbol)) {
                                    // ex is checked first, so the standard symbol is read only
                                    // when ex is present and the symbol is not empty; otherwise
                                    // "--".
                                    tradePositionOrder.ex.standardSymbol
                                } else {
                                    "--"
                                }
                            )
                        )

                        // Standard lots are shown with 3 decimals through DoubleUtil, as the head
                        // shows its volume.
                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.trade_standard_lot),
                                if (tradePositionOrder.ex != null && tradePositionOrder.ex.standardLots != 0.0) {
                                    DoubleUtil.formatNormalWithRoundMode(tradePositionOrder.ex.standardLots, 3)
                                } else {
                                    "--"
                                }
                            )
                        )
                    }

                    // Trader current list: only openTime is set on the bean. The rows run open
                    // time, swap, tp, commission, sl, order number, standard symbol, standard
                    // lots.
                    1 -> {
                        extraDataItemBean.openTime = DateTime(tradePositionOrder.openTime.toLong() * 1000).toString("yyyy/MM/dd HH:mm:ss")

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.kaicang),
                                DateTime(tradePositionOrder.openTime.toLong() * 1000).toString("yyyy/MM/dd HH:mm:ss")
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.swaps),
                                if (tradePositionOrder.swap == 0.0) {
                                    "$0"
                                } else {
                                    DoubleUtil.addDollarUnitOf2DecimalAndSetComma(tradePositionOrder.swap)
                                }
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.stop_win),
                                if (tradePositionOrder.tp == 0.0) {
                                    "--"
                                } else {
                                    StringUtils.getStringByDigits(
                                        tradePositionOrder.tp.toString(),
                                        tradePositionOrder.digits
                                    )
                                }
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.commission),
                                if (tradePositionOrder.commission == 0.0) {
                                    "$0"
                                } else {
                                    DoubleUtil.addDollarUnitOf2DecimalAndSetComma(tradePositionOrder.commission)
                                }
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.stop_lose),
                                if (tradePositionOrder.sl == 0.0) {
                                    "--"
                                } else {
                                    StringUtils.getStringByDigits(
                                        tradePositionOrder.sl.toString(),
                                        tradePositionOrder.digits
                                    )
                                }
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.order_number),
                                tradePositionOrder.tradeID.toString()
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.standard_symbol),
                                if (tradePositionOrder.ex != null && !TextUtils.isEmpty(tradePositionOrder.ex.standardSymbol)) {
                                    tradePositionOrder.ex.standardSymbol ?: ""
                                } else {
                                    "--"
                                }
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.trade_standard_lot),
                                if (tradePositionOrder.ex != null && tradePositionOrder.ex.standardLots != 0.0) {
                                    DoubleUtil.formatNormalWithRoundMode(tradePositionOrder.ex.standardLots, 3)
                                } else {
                                    "--"
                                }
                            )
                        )
                    }

                    // Trader pending list: no time field is set on the bean. The open time is
                    // shown under the delegate label, and there is no swap or commission row.
                    2 -> {
                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.delegate),
                                DateTime(tradePositionOrder.openTime.toLong() * 1000).toString("yyyy/MM/dd HH:mm:ss")
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.standard_symbol),
                                if (tradePositionOrder.ex != null && !TextUtils.isEmpty(tradePositionOrder.ex.standardSymbol)) {
                                    tradePositionOrder.ex.standardSymbol
                                } else {
                                    "--"
                                }
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.stop_win),
                                if (tradePositionOrder.tp == 0.0) {
                                    "--"
                                } else {
                                    StringUtils.getStringByDigits(
                                        tradePositionOrder.tp.toString(),
                                        tradePositionOrder.digits
                                    )
                                }
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.trade_standard_lot),
                                if (tradePositionOrder.ex != null && tradePositionOrder.ex.standardLots != 0.0) {
                                    DoubleUtil.formatNormalWithRoundMode(tradePositionOrder.ex.standardLots, 3)
                                } else {
                                    "--"
                                }
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.stop_lose),
                                if (tradePositionOrder.sl == 0.0) {
                                    "--"
                                } else {
                                    StringUtils.getStringByDigits(
                                        tradePositionOrder.sl.toString(),
                                        tradePositionOrder.digits
                                    )
                                }
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.order_number),
                                tradePositionOrder.tradeID.toString()
                            )
                        )
                    }
                }
            }

            else -> {
                // Follower layouts, also used when no view is attached.
                when (orderType) {
                    0 -> {
                        // Follower history fills the same bean fields and the same first rows as
                        // trader history, up to commission. It then adds standard symbol, the
                        // close type row, standard lots, and the copy-trading rows or the order
                        // number.
                        extraDataItemBean.closePrice = tradePositionOrder.closePrice
                        extraDataItemBean.openTime = DateTime(tradePositionOrder.openTime.toLong() * 1000).toString("yyyy/MM/dd HH:mm:ss")
                        extraDataItemBean.closeTime = DateTime(tradePositionOrder.closeTime.toLong() * 1000).toString("yyyy/MM/dd HH:mm:ss")

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.kaicang),
                                DateTime(tradePositionOrder.openTime.toLong() * 1000).toString("yyyy/MM/dd HH:mm:ss")
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.pingcang),
                                DateTime(tradePositionOrder.closeTime.toLong() * 1000).toString("yyyy/MM/dd HH:mm:ss")
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.stop_win),
                                if (tradePositionOrder.tp == 0.0) {
                                    "--"
                                } else {
                                    StringUtils.getStringByDigits(
                                        tradePositionOrder.tp.toString(),
                                        tradePositionOrder.digits
                                    )
                                }
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.swaps),
                                if (tradePositionOrder.swap == 0.0) {
                                    "$0"
                                } else {
                                    DoubleUtil.addDollarUnitOf2DecimalAndSetComma(tradePositionOrder.swap)
                                }
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.stop_lose),
                                if (tradePositionOrder.sl == 0.0) {
                                    "--"
                                } else {
                                    StringUtils.getStringByDigits(
                                        tradePositionOrder.sl.toString(),
                                        tradePositionOrder.digits
                                    )
                                }
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.commission),
                                if (tradePositionOrder.commission == 0.0) {
                                    "$0"
                                } else {
                                    DoubleUtil.addDollarUnitOf2DecimalAndSetComma(tradePositionOrder.commission)
                                }
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.standard_symbol),
                                if (tradePositionOrder.ex != null && !TextUtils.isEmpty(tradePositionOrder.ex.standardSymbol)) {
                                    tradePositionOrder.ex.standardSymbol
                                } else {
                                    "--"
                                }
                            )
                        )

                        // A close type row appears only for followed orders (followStatus 1 or 2).
                        // closeType 0 uses the manual label and 1 the follow label; any other
                        // closeType adds no row.
                        tradePositionOrder.ex?.run {
                            if (this.followStatus == 1 || this.followStatus == 2) {
                                when (this.closeType) {
                                    0 -> {
                                        extraDataItemBean.detailList?.add(
                                            Pair(
                                                ResUtils.getString(R.string.close_type),
                                                ResUtils.getString(R.string.trade_manual_close_order)
                                            )
                                        )
                                    }

                                    1 -> {
                                        extraDataItemBean.detailList?.add(
                                            Pair(
                                                ResUtils.getString(R.string.close_type),
                                                ResUtils.getString(R.string.trade_follow_close_order)
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.trade_standard_lot),
                                if (tradePositionOrder.ex != null && tradePositionOrder.ex.standardLots != 0.0) {
                                    DoubleUtil.formatNormalWithRoundMode(tradePositionOrder.ex.standardLots, 3)
                                } else {
                                    "--"
                                }
                            )
                        )

                        // For followed orders (followStatus 1 or 2), the trader's ticket, this
                        // order's ticket and the trader's name replace the plain order number row.
                        if (tradePositionOrder.ex?.followStatus == 1 || tradePositionOrder.ex?.followStatus == 2) {
                            extraDataItemBean.detailList?.add(
                                Pair(
                                    ResUtils.getString(R.string.trader_ticket),
                                    tradePositionOrder.ex.traderTradeID.toString()
                                )
                            )

                            extraDataItemBean.detailList?.add(
                                Pair(
                                    ResUtils.getString(R.string.follower_ticket),
                                    tradePositionOrder.tradeID.toString()
                                )
                            )

                            extraDataItemBean.detailList?.add(
                                Pair(
                                    ResUtils.getString(R.string.trader),
                                    if (tradePositionOrder.ex.traderAccountIndex >= 1) {
                                        // An account index of 1 or more is appended after " #", so
                                        // index 2 gives the name followed by " #2". Index 0 or
                                        // below shows the name alone.
                                        tradePositionOrder.ex.traderName + " #" + tradePositionOrder.ex.traderAccountIndex
                                    } else {
                                        tradePositionOrder.ex.traderName
                                    }
                                )
                            )
                        } else {
                            extraDataItemBean.detailList?.add(
                                Pair(
                                    ResUtils.getString(R.string.order_number),
                                    tradePositionOrder.tradeID.toString()
                                )
                            )
                        }
                    }

                    1 -> {
                        // The unbound tip is flagged only for followStatus 2; a null ex gives
                        // false.
                        extraDataItemBean.showUnBoundTip = tradePositionOrder.ex?.followStatus == 2
                        extraDataItemBean.openTime = DateTime(tradePositionOrder.openTime.toLong() * 1000).toString("yyyy/MM/dd HH:mm:ss")

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.kaicang),
                                DateTime(tradePositionOrder.openTime.toLong() * 1000).toString("yyyy/MM/dd HH:mm:ss")
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.swaps),
                                if (tradePositionOrder.swap == 0.0) {
                                    "$0"
                                } else {
                                    DoubleUtil.addDollarUnitOf2DecimalAndSetComma(tradePositionOrder.swap)
                                }
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.stop_win),
                                if (tradePositionOrder.tp == 0.0) {
                                    "--"
                                } else {
                                    StringUtils.getStringByDigits(
                                        tradePositionOrder.tp.toString(),
                                        tradePositionOrder.digits
                                    )
                                }
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.commission),
                                if (tradePositionOrder.commission == 0.0) {
                                    "$0"
                                } else {
                                    DoubleUtil.addDollarUnitOf2DecimalAndSetComma(tradePositionOrder.commission)
                                }
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.stop_lose),
                                if (tradePositionOrder.sl == 0.0) {
                                    "--"
                                } else {
                                    StringUtils.getStringByDigits(
                                        tradePositionOrder.sl.toString(),
                                        tradePositionOrder.digits
                                    )
                                }
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.standard_symbol),
                                if (tradePositionOrder.ex != null && !TextUtils.isEmpty(tradePositionOrder.ex.standardSymbol)) {
                                    tradePositionOrder.ex.standardSymbol
                                } else {
                                    "--"
                                }
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.trade_standard_lot),
                                if (tradePositionOrder.ex != null && tradePositionOrder.ex.standardLots != 0.0) {
                                    DoubleUtil.formatNormalWithRoundMode(tradePositionOrder.ex.standardLots, 3)
                                } else {
                                    "--"
                                }
                            )
                        )

                        // The same copy-trading rows as in follower history, added after standard
                        // lots.
                        if (tradePositionOrder.ex?.followStatus == 1 || tradePositionOrder.ex?.followStatus == 2) {
                            extraDataItemBean.detailList?.add(
                                Pair(
                                    ResUtils.getString(R.string.trader_ticket),
                                    tradePositionOrder.ex.traderTradeID.toString()
                                )
                            )

                            extraDataItemBean.detailList?.add(
                                Pair(
                                    ResUtils.getString(R.string.follower_ticket),
                                    tradePositionOrder.tradeID.toString()
                                )
                            )

                            extraDataItemBean.detailList?.add(
                                Pair(
                                    ResUtils.getString(R.string.trader),
                                    if (tradePositionOrder.ex.traderAccountIndex >= 1) {
                                        tradePositionOrder.ex.traderName + " #" + tradePositionOrder.ex.traderAccountIndex
                                    } else {
                                        tradePositionOrder.ex.traderName
                                    }
                                )
                            )
                        } else {
                            extraDataItemBean.detailList?.add(
                                Pair(
                                    ResUtils.getString(R.string.order_number),
                                    tradePositionOrder.tradeID.toString()
                                )
                            )
                        }
                    }

                    // Follower pending list builds the same rows in the same order as the trader
                    // pending list.
                    2 -> {
                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.delegate),
                                DateTime(tradePositionOrder.openTime.toLong() * 1000).toString("yyyy/MM/dd HH:mm:ss")
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.standard_symbol),
                                if (tradePositionOrder.ex != null && !TextUtils.isEmpty(tradePositionOrder.ex.standardSymbol)) {
                                    tradePositionOrder.ex.standardSymbol
                                } else {
                                    "--"
                                }
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.stop_win),
                                if (tradePositionOrder.tp == 0.0) {
                                    "--"
                                } else {
                                    StringUtils.getStringByDigits(
                                        tradePositionOrder.tp.toString(),
                                        tradePositionOrder.digits
                                    )
                                }
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.trade_standard_lot),
                                if (tradePositionOrder.ex != null && tradePositionOrder.ex.standardLots != 0.0) {
                                    DoubleUtil.formatNormalWithRoundMode(tradePositionOrder.ex.standardLots, 3)
                                } else {
                                    "--"
                                }
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.stop_lose),
                                if (tradePositionOrder.sl == 0.0) {
                                    "--"
                                } else {
                                    StringUtils.getStringByDigits(
                                        tradePositionOrder.sl.toString(),
                                        tradePositionOrder.digits
                                    )
                                }
                            )
                        )

                        extraDataItemBean.detailList?.add(
                            Pair(
                                ResUtils.getString(R.string.order_number),
                                tradePositionOrder.tradeID.toString()
                            )
                        )
                    }
                }
            }
        }

        // The source order is kept on the bean, so code holding this row can reach every field of
        // the order, not just the rows built above.
        extraDataItemBean.tradePositionOrder = tradePositionOrder

        return extraDataItemBean
    }

    /**
     * 解绑跟单
     * @param orderIdRequest 要解绑的订单
     */
    fun unbindOrder(orderIdRequest: TradeSingleOrderIdRequest) {
        // On code 0, an UnbindSuccess event carrying the trade id is posted on the default
        // EventBus before the view is told, so other subscribers also learn of the unbind.
        val disposable = HttpManager.getInstance().tradeApi.unbindorder(
            UserManager.getUserId(),
            UserManager.getAccountIndex(),
            orderIdRequest
        )
            .bindView(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe({
                if (it.code == 0) {
                    EventBus.getDefault().post(UnbindSuccess(orderIdRequest.tradeID))
                    // The blankj StringUtils is named in full because the imported StringUtils
                    // here is the basiclib one.
                    mView?.operateOrderSuccess(true, com.blankj.utilcode.util.StringUtils.getString(R.string.trade_set_unfollow_success))
                } else if (!TextUtils.isEmpty(it.message)) {
                    // A non-zero code shows the server message when it is not empty, and the
                    // generic failure text otherwise. A thrown error also shows the generic text.
                    mView?.operateOrderSuccess(false, it.message)
                } else {
                    mView?.operateOrderSuccess(false, com.blankj.utilcode.util.StringUtils.getString(R.string.trade_set_unfollow_fail))
                }
            }, {
                it.printStackTrace()
                mView?.operateOrderSuccess(false, com.blankj.utilcode.util.StringUtils.getString(R.string.trade_set_unfollow_fail))
            })

        disposable.addTo(mCompositeDisposable)
    }

    /**
     * 删除挂单
     */
    fun cancelPending(orderIdRequest: TradeSingleOrderIdRequest) {
        val disposable = HttpManager.getInstance().tradeApi.cancelPending(
            UserManager.getUserId(),
            UserManager.getAccountIndex(),
            orderIdRequest
        )
            .bindView(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe({
                if (it.code == 0) {
                    // Reports success with the fixed pair 0 and 214. Other codes hand the server
                    // message to orderError.
                    mView?.operateOrderSuccess(0, 214)
                } else {
                    mView?.orderError(it.message)
                }
            }, {
                it.printStackTrace()
                // As in closeOrder, a thrown error only shows a toast and the view gets no
                // callback.
                ToastUtils.show(ResUtils.getString(R.string.online_transaction_delete_guadan_fail))
            })

        disposable.addTo(mCompositeDisposable)
    }


}
