/*
 * Loads the account's open positions and turns each into a list row, and sends close-order,
 * batch-close, stop-loss/take-profit updates and fast-close enabling to the backend. Every result
 * goes back through the View callbacks. getBuzzCutOrderList fetches the positions in one page and
 * fills in bid or ask from the close price. It stores brokerTimeZone before mapping each order
 * into a head item that carries a nested detail item, and buildHeadItem reads that field.
 * throttleLastPositionOrder lazily builds an emitter-backed stream that re-runs the fetch at most
 * once per 3 seconds, and every subscription joins mCompositeDisposable.
 */
package com.solvator.componenttrade.ui.presenter

import android.annotation.SuppressLint
import android.graphics.Color

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.data.viewmodel.CustomOrderDetailItemBean
import com.solvator.basiclib.data.viewmodel.CustomOrderHeadItemBean
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.bindView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.newmodel.request.BatchCloseRequest
import com.solvator.basiclib.net.model.newmodel.request.TradeOrderCloseRequest
import com.solvator.basiclib.net.model.newmodel.request.TradeOrderPositionRequest
import com.solvator.basiclib.net.model.newmodel.request.TradeOrderUpdateRequest
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.utils.ArithUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.StringUtils
import com.solvator.componenttrade.R

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class BuzzCutFragmentPresenter @Inject constructor() : WPresenter<BuzzCutFragmentPresenter.View>() {

    /**
     * Callbacks the presenter drives; each network call reports through a success or failure
     * method here.
     */
    interface View : IView {
        fun isTrader(): Boolean
        fun returnOrderSize(orderSize: Int)
        fun getOrderList(stringList: MutableList<String>)
        fun loadFailed(e: Throwable)
        fun getTimeZoneSuccess(brokerTimeZone: Int)
        fun getBuzzCutOrderListSuccess(caChes: MutableList<MultiItemEntity>)
        fun closeChildOrderSuccess(data: OrderPositionResponse.TradePositionOrder)
        fun closeChildOrderFailed(msg: String)
        fun batchCloseOrderSuccess(data: OrderPositionResponse, size: Int)
        fun disableFastCloseSuccess()
        fun setBuzzCutOrderSlTpSuccess(isFor: Boolean, sl: Double, tp: Double)
        fun setBuzzCutOrderSlTpFailed(msg: String)
    }

    /**
     * Starts at 0; each fetch overwrites it inside flatMap, before any order is mapped, so
     * buildHeadItem sees the value from the same response.
     */
    var brokerTimeZone = 0

    /**
     * Null until throttleLastPositionOrder first subscribes; afterwards a non-null emitter makes
     * later calls only push into the existing stream.
     */
    private var emitter: ObservableEmitter<String>? = null

    /**
     * Closes several trades in one request; the success callback gets the response data plus how
     * many IDs were sent.
     */
    fun batchCloseOrder2(tradeIDs: MutableList<Int>) {
        val request = BatchCloseRequest().apply {
            this.tradeIDs = tradeIDs
        }

        val disposable = HttpManager.getInstance()
                .tradeApi
                .batchCloseOrder(UserManager.getUserId(), UserManager.getAccountIndex(), request)
                .bindView(mView)
                .compose(RxUtils.applySchedulers())
                .subscribe({ response ->
                    if (response.code == 0) {
                        // The count passed is tradeIDs.size, the number requested, not a count
                        // taken from the response.
                        mView?.batchCloseOrderSuccess(response.data, tradeIDs.size)
                    } else {
                        mView?.closeChildOrderFailed(response.message)
                    }
                }, {
                    // Exceptions such as network errors reach the same failure callback with an
                    // empty message, while backend rejections pass response.message.
                    mView?.closeChildOrderFailed("")
                    it.printStackTrace()
                })

        addToComposite(disposable, mCompositeDisposable)
    }

    /**
     * Closes the given volume of one trade; on code 0 the view receives the position data from the
     * response.
     */
    fun closeOrder2(tradeId: Int, volume: Double) {
        val request = TradeOrderCloseRequest().apply {
            setTradeID(tradeId)
            setVolume(volume)
        }
        val disposable = HttpManager.getInstance()
                .tradeApi
                .closeOrder(UserManager.getUserId(), UserManager.getAccountIndex(), request)
                .bindView(mView)
                .compose(RxUtils.applySchedulers())
                .subscribe({ response ->
                    if (response.code == 0) {
                        mView?.closeChildOrderSuccess(response.data)
                    } else {
                        mView?.closeChildOrderFailed(response.message)
                    }
                }, {
                    mView?.closeChildOrderFailed("")
                    it.printStackTrace()
                })

        addToComposite(disposable, mCompositeDisposable)
    }


    /**
     * Unlike the other calls this one has no bindView, and errors are only logged, so the view is
     * told nothing on failure.
     */
    fun enableFastClose() {
        val disposable = HttpManager.getInstance()
                .socialApi
                .enableFastClose()
                .compose(RxUtils.applySchedulers())
                .subscribe({ enableFastCloseResp ->
                    if (enableFastCloseResp.isSuccess && enableFastCloseResp.data.isEnable) {
                        // Only reached when the response is a success and data.isEnable is true;
                        // any other outcome is silent.
                        mView?.disableFastCloseSuccess()
                    }
                }, {
                    it.printStackTrace()
                })
        addToComposite(disposable, mCompositeDisposable)
    }

    fun getBuzzCutOrderList(flag: Int) {
        // Logged-out users get no request and no callback at all.
        if (!UserManager.isLoggedIn()) {
            return
        }

        val orderPositionRequest = TradeOrderPositionRequest().apply {
            pageIndex = 1
            orderField = Constants.OrdersOfFollowTrade.OrderField.OpenTime.value
            orderFilter = Constants.OrdersOfFollowTrade.OrderFilter.ALL.value
            cmd = Constants.OrdersOfFollowTrade.TradeRequestCmd.All.value
            orderBy = Constants.OrdersOfFollowTrade.OrderBy.DESC.value
            // Page 1 with size 10000 fetches all current positions in one request; there is no
            // paging.
            pageSize = 10000
            brokerID = UserManager.getBrokerId()
            account = UserManager.getAccountNumber()
            type = Constants.OrdersOfFollowTrade.TradeRequestType.Current.value
        }

        val disposable = HttpManager.getInstance()
                .tradeApi.getPositions(UserManager.getUserId(), UserManager.getAccountIndex(), orderPositionRequest)
                .map {
                    it.data
                }
                .flatMap {
                    // Saved here because buildHeadItem, run per item in the following map, reads
                    // the presenter field rather than the response.
                    brokerTimeZone = it.brokerTimeZone
                    val symbolSet = LinkedHashSet<String>()
                    // Buy orders get their bid set from closePrice formatted to the order's
                    // digits, and all other commands get ask; buildHeadItem later formats these
                    // again.
                    it.items?.forEach { order ->
                        if (order.cmd == Constants.OrdersOfFollowTrade.TradeReply.Buy.value) {
                            order.bid = StringUtils.getStringByDigits(order.closePrice, order.digits)
                        } else {
                            order.ask = StringUtils.getStringByDigits(order.closePrice, order.digits)
                        }
                        symbolSet.add(order.symbol)
                    }
                    // A null item list becomes an empty one, so the subscriber still receives an
                    // empty list and reports size 0.
                    Observable.fromIterable(it.items ?: arrayListOf())
                }.map {
                    buildListItem(it)
                }
                .compose(RxUtils.applySchedulers())
                .toList()
                .subscribe({ caches ->
                    mView?.getTimeZoneSuccess(brokerTimeZone)
                    // Time zone is delivered first, then the rows, then the row count.
                    mView?.getBuzzCutOrderListSuccess(caches)
                    mView?.returnOrderSize(caches.size)
                }, {
                    it.printStackTrace()
                    mView?.loadFailed(it)
                })
        addToComposite(disposable, mCompositeDisposable)
    }

    /**
     * Each row is a head item whose detailItem holds the matching detail bean, both keyed by the
     * tradeID string.
     */
    private fun buildListItem(order: OrderPositionResponse.TradePositionOrder): MultiItemEntity {
        return buildHeadItem(order).apply {
            detailItem = buildDetailItem(order)
        }
    }

    /**
     * Keeps the raw order object so the detail view can reach every field of the position.
     */
    private fun buildDetailItem(order: OrderPositionResponse.TradePositionOrder): CustomOrderDetailItemBean {
        return CustomOrderDetailItemBean(order.tradeID.toString()).apply {
            symbol = order.symbol
            openPrice = order.openPrice
            tradePositionOrder = order
        }
    }

    private fun buildHeadItem(order: OrderPositionResponse.TradePositionOrder): CustomOrderHeadItemBean {
        return CustomOrderHeadItemBean(order.tradeID.toString()).apply {
            digits = order.digits
            cmd = order.cmd
            // With positive digits, tp and sl are formatted to that many decimals and parsed back
            // to Double; with zero or negative digits the raw value stays.
            tp = if (order.digits > 0) DoubleUtil.parseDouble(StringUtils.getStringByDigits(order.tp.toString(), order.digits)) else order.tp
            sl = if (order.digits > 0) DoubleUtil.parseDouble(StringUtils.getStringByDigits(order.sl.toString(), order.digits)) else order.sl
            title = order.symbol ?: ""
            symbol = order.symbol
            openPrice = if (order.digits > 0) StringUtils.getStringByDigits(order.openPrice.toString(), order.digits) else order.openPrice.toString()
            closePrice = if (order.digits > 0) StringUtils.getStringByDigits(order.closePrice.toString(), order.digits) else order.closePrice.toString()
            ask = if (order.digits > 0) StringUtils.getStringByDigits(order.ask.toString(), order.digits) else order.ask.toString()
            bid = if (order.digits > 0) StringUtils.getStringByDigits(order.bid.toString(), order.digits) else order.bid.toString()
            isBuy = order.cmd == Constants.OrdersOfFollowTrade.TradeReply.Buy.value
            // Volume shown with 2 decimals in bold, followed by " Lots".
            number = SpanUtils().append(order.volume.let { StringUtils.getStringByDigits(it, 2) }).setBold().append(" Lots").create()
            originNumber = order.volume
            volume = order.volume
            originOpenPrice = order.openPrice
            originCurrentPrice = order.closePrice
            // Uses the time zone stored during the same fetch.
            setBrokerTimeZone(this@BuzzCutFragmentPresenter.brokerTimeZone)
            // Built from the already formatted openPrice and closePrice strings.
            range = SpanUtils().append(openPrice.toString()).append("-").append(closePrice.toString()).create()
            setProfit(DoubleUtil.setCommaDouble(order.profit))
            originProfit = order.profit
            // Scale is 10^(digits-1): digits 5 gives 10000, so open 1.10000 and close 1.10250 for
            // cmd 0 give 0.0025 × 10000 = 25.
            var point = Math.pow(10.toDouble(), (order.digits - 1).toDouble())
            // cmd 0 takes closePrice minus openPrice; any other cmd takes openPrice minus
            // closePrice, so a favourable move is positive both ways.
            point = if (order.cmd == 0) ArithUtils.mul(ArithUtils.sub(order.closePrice, order.openPrice), point) else ArithUtils.mul(ArithUtils.sub(order.openPrice, order.closePrice), point)
            // Rounded to 2 decimals and suffixed with " pips"; the unrounded value is kept in
            // originPoint.
            setPoint(DoubleUtil.formatNormal(DoubleUtil.round2Decimal(point), 2) + " pips")
            originPoint = point
            // Negative profit takes one colour; zero or positive takes the other.
            profitColor = ResUtils.getColor(if (order.profit < 0) R.color.color_dd5555 else R.color.color_00945F)
            // Compared with true because isBuy is nullable on the bean.
            buyText = ResUtils.getString2(if (isBuy == true) R.string.buy_upper_case else R.string.sell_upper_case)
            buyColor = if (isBuy == true) ResUtils.getColor(R.color.color_576780) else Color.WHITE
            buyBgRes = if (isBuy == true) R.drawable.shape_trader_order_buy_icon_new else R.drawable.shape_trader_order_sell_icon_new
        }
    }

    // The first call sets up a 3-second throttled stream; later calls only push into it.
    @SuppressLint("CheckResult")
    fun throttleLastPositionOrder(flag: Int) {
        // The pushed value is ignored downstream; it only marks that a refresh was requested.
        emitter?.let {
            emitter?.onNext("")
            return
        }
        // The create block runs on subscribe and stores the emitter; this first call emits
        // nothing, so it starts no fetch itself.
        val disposable = Observable.create(ObservableOnSubscribe<String> { emitter ->
            this.emitter = emitter
        })
                .throttleLast(3, TimeUnit.SECONDS)
                .subscribe({
                    // The flag is fixed from the first call; flags passed on later calls are never
                    // used. throttleLast fetches once at the end of each 3-second window that
                    // received any push.
                    getBuzzCutOrderList(flag)
                }, {
                    it.printStackTrace()
                })
        addToComposite(disposable, mCompositeDisposable)
    }

    /**
     * Sends new stop-loss and take-profit for one trade; on code 0 the view gets true with the
     * values that were requested.
     */
    fun updateOrderSlTp(tradeID: Int, sl: Double, tp: Double) {
        val request = TradeOrderUpdateRequest().apply {
            setTradeID(tradeID)
            setTP(tp)
            setSL(sl)
        }

        val disposable = HttpManager.getInstance()
                .tradeApi
                .updateOrder(UserManager.getUserId(), UserManager.getAccountIndex(), request)
                .bindView(mView)
                .compose(RxUtils.applySchedulers())
                .subscribe({ response ->
                    if (response.code == 0) {
                        mView?.setBuzzCutOrderSlTpSuccess(true, sl, tp)
                    } else {
                        // A backend rejection goes to the failed callback with its message.
                        mView?.setBuzzCutOrderSlTpFailed(response.message)
                    }
                }, {
                    it.printStackTrace()
                    // Exceptions go to the success callback instead, with false and zeros for both
                    // prices.
                    mView?.setBuzzCutOrderSlTpSuccess(false, 0.0, 0.0)
                })

        addToComposite(disposable, mCompositeDisposable)
    }
}
