/*
 * Loads one viewed account's order data (closed-order history, open positions and traded symbols)
 * and exports its closed orders, handing every result to the View. Each request method reads the
 * account's identity from mView and calls the trade API. It turns a non-zero response code into an
 * exception, runs the work through ioToMain, and adds the subscription to mCompositeDisposable.
 * Failures reach the view as fallback values (a fail dialog, -100, empty lists) rather than
 * escaping. The two throttle methods build one long-lived throttled stream each, store its emitter
 * in a field, and push later calls into that stream.
 */
package com.solvator.componenttrade.ui.presenter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.bindToView
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.inter.UserBusiness
import com.solvator.basiclib.net.model.FmException
import com.solvator.basiclib.net.model.newmodel.request.ExportOrderRequest
import com.solvator.basiclib.net.model.newmodel.request.TradeOrderPositionRequest
import com.solvator.basiclib.net.model.newmodel.request.UserOrderRequest
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.newmodel.response.TradedSymbolsResponse
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.usershow.OrderViewModel
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.jvm.JvmField

class OrderFragmentPresenter @Inject constructor() : WPresenter<OrderFragmentPresenter.View>() {
    @Inject
    @JvmField

    var userBusiness: UserBusiness? = null
    /**
     * Set when the throttled position stream is subscribed; once non-null,
     * throttleLastPositionOrder only emits into the stream instead of creating another one.
     */
    private var positionEmitter: ObservableEmitter<String>? = null
    private var historyEmitter: ObservableEmitter<String>? = null

    /**
     * Copies the close-time window from the history request and the order owner's identity from
     * the view; the recipient is the logged-in user from UserManager. Missing numeric view values
     * become 0.
     */
    fun exportOrder(requestHistory: UserOrderRequest) {
        val request = ExportOrderRequest()
        request.closeEndTime = requestHistory.closeEndTime
        request.closeStartTime = requestHistory.closeBeginTime
        request.orderOwnerAccount = mView?.mt4Account
        request.orderOwnerAccountIndex = mView?.accountIndex ?: 0
        request.orderOwnerBrokerID = mView?.brokerId ?: 0
        request.orderOwnerNickname = mView?.nickName
        request.orderOwnerUserID = mView?.userId ?: 0
        request.toNickName = UserManager.getNickname()
        request.toUserID = UserManager.getUserId()

        HttpManager.getInstance().tradeApi.exportOrders(request)
                ?.bindToView(mView)
                ?.map {
                    // FmException keeps the server's code and message, so the error branch below
                    // can show the server text instead of a generic one.
                    if (it.code != 0) {
                        throw FmException(it.code, it.message)
                    }
                    // The event label is nickname, "_#", account index (0 if absent), a slash and
                    // a fixed label, e.g. "Tom_#2/…".
                    StatisticsWrap.trackClickEventWithUser("${mView?.nickName}_#${mView?.accountIndex
                            ?: 0}/${"展示页/订单/下载成功"}", "AccountTabOrderDownload")
                    ResUtils.getString2(R.string.export_order_tip)
                }?.ioToMain()
                ?.subscribe({
                    // The dialog is shown only if the view still has an activity, and it is closed
                    // after 1000 ms.
                    mView?.activityInstance?.let { mv ->
                        createTipDialog(mv, it, QMUITipDialog.Builder.ICON_TYPE_SUCCESS)?.showTime(1000)
                    }
                }, {
                    it.printStackTrace()
                    // An FmException without a message, and any other error, fall back to the
                    // load_fail string.
                    val msg =
                            if (it is FmException) {
                                it.message
                                        ?: ResUtils.getString2(R.string.load_fail)
                            } else ResUtils.getString2(R.string.load_fail)
                    mView?.activityInstance?.let { mv ->
                        createTipDialog(mv, msg, QMUITipDialog.Builder.ICON_TYPE_FAIL)?.showTime(1000)
                    }
                })?.addTo(mCompositeDisposable)
    }

    fun getHistoryOrder(request: UserOrderRequest) {
        // Without a view, -1 and "" are sent as placeholders instead of skipping the call.
        val userId: Int = mView?.userId ?: -1
        val accountIndex: Int = mView?.accountIndex ?: -1
        val nickName: String = mView?.nickName ?: ""
        // True only for page 1 of a non-type-4 request: orderType 1 page 1 gives true, while
        // orderType 1 page 2 and orderType 4 page 1 both give false.
        val showEmptyView = request.orderType != 4 && request.page == 1
        HttpManager.getInstance().tradeApi.getHistoryOrder(userId, accountIndex
                , request)
                ?.map {
                    if (it.code != 0) {
                        throw RuntimeException("failed")
                    }
                    // Builds the list model with kind 0; getPositionOrder uses kind 1 for the same
                    // factory.
                    OrderViewModel.create(it.data, 0, nickName, accountIndex, showEmptyView)
                }?.ioToMain()
                ?.subscribe({
                    mView?.notifyOrdersList(it.nodes, it.total)
                    mView?.getTimeZoneSuccess(it.brokerTimeZone)
                    mView?.hasSubscribed(it.hasSubscribed)
                    // Positions are hidden only when hiding is set and the user has not
                    // subscribed: hiding=true with hasSubscribed=false gives false, and every
                    // other combination gives true.
                    mView?.showPosition(!it.hiding || it.hasSubscribed)
                }, {
                    it.printStackTrace()
                    mView?.loadFailed()
                    // On failure, -100 is passed where a successful load passes it.brokerTimeZone.
                    mView?.getTimeZoneSuccess(-100)
                })?.addTo(mCompositeDisposable)
    }

    /**
     * Fetches all current positions in one request: page 1 with pageSize 10000, sorted by open
     * time descending, so no paging follows.
     */
    fun getPositionOrder() {
        val userId: Int = mView?.userId ?: -1
        val accountIndex: Int = mView?.accountIndex ?: -1
        val nickName: String = mView?.nickName ?: ""
        val request = TradeOrderPositionRequest()
        request.pageIndex = 1
        request.orderField = Constants.OrdersOfFollowTrade.OrderField.OpenTime.value
        request.orderFilter = Constants.OrdersOfFollowTrade.OrderFilter.ALL.value
        request.cmd = Constants.OrdersOfFollowTrade.TradeRequestCmd.All.value
        request.orderBy = Constants.OrdersOfFollowTrade.OrderBy.DESC.value
        request.pageSize = 10000
        request.brokerID = mView?.brokerId ?: 0
        request.account = mView?.mt4Account ?: ""
        request.type = Constants.OrdersOfFollowTrade.TradeRequestType.Current.value
        HttpManager.getInstance().tradeApi.getPositions(userId, accountIndex, request)?.map {
            if (it.code != 0) {
                throw RuntimeException("failed")
            }
            OrderViewModel.create(it.data, 1, nickName, accountIndex)
        }?.ioToMain()
                ?.subscribe({
                    mView?.notifyOrdersList(it.nodes, it.total)
                    mView?.getTimeZoneSuccess(it.brokerTimeZone)
                }, {
                    it.printStackTrace()
                    // On failure the list is replaced by nodes built from an empty response with
                    // total 0, clearing old rows; unlike history, loadFailed is not called.
                    mView?.notifyOrdersList(OrderViewModel.create(OrderPositionResponse(), 1, nickName,
                            accountIndex).nodes, 0)
                    // Same -100 failure marker as the history load.
                    mView?.getTimeZoneSuccess(-100)
                })?.addTo(mCompositeDisposable)
    }

    fun getTradedSymbols() {
        val userId: Int = mView?.userId ?: -1
        val accountIndex: Int = mView?.accountIndex ?: -1
        HttpManager.getInstance().tradeApi.getTradedSymbols(userId, accountIndex)?.map {
            if (it.code != 0) {
                throw RuntimeException("failed")
            }

            // Prefer the standard symbol, fall back to the raw symbol when it is blank
            val symbols = mutableListOf<String>()
            it.data.forEach { res ->

                if (res.standardSymbol.isNullOrBlank()) {
                    symbols.add(res.symbol)
                } else {
                    symbols.add(res.standardSymbol)
                }
            }
            // One display name is added per response entry in the same order, so both lists in the
            // pair stay index-aligned.
            Pair(symbols, it.data)
        }?.ioToMain()
                ?.subscribe({
                    mView?.getTradedSymbols(it.first, it.second)
                }, {
                    it.printStackTrace()
                    // On failure the view gets two empty lists rather than no callback.
                    mView?.getTradedSymbols(listOf(), listOf())
                })?.addTo(mCompositeDisposable)
    }

    // Requests within 3 seconds are collapsed into a single reload
    @SuppressLint("CheckResult")
    fun throttleLastHistoryOrder(request: UserOrderRequest) {
        // Once the stream exists, a call only emits a signal; throttleLast passes on the last
        // signal at the end of each 3-second window, which then triggers one reload.
        if (historyEmitter != null) {
            historyEmitter?.onNext("")
            return
        }
        // The subscribe callback runs at once and stores the emitter; the loads use the request
        // captured here, not the arguments of later calls.
        Observable.create(ObservableOnSubscribe<String> {
            historyEmitter = it
        }).throttleLast(3, TimeUnit.SECONDS).subscribe({
            getHistoryOrder(request)
        }, {
            it.printStackTrace()
        }).addTo(mCompositeDisposable)
    }

    // Requests within 3 seconds are collapsed into a single reload
    @SuppressLint("CheckResult")
    fun throttleLastPositionOrder() {
        // Same pattern as the history throttle: the first call creates the stream, and later calls
        // emit into it.
        if (positionEmitter != null) {
            positionEmitter?.onNext("")
            return
        }
        Observable.create(ObservableOnSubscribe<String> {
            positionEmitter = it
        }).throttleLast(3, TimeUnit.SECONDS).subscribe({
            getPositionOrder()
        }, {
            it.printStackTrace()
        }).addTo(mCompositeDisposable)
    }

    /**
     * Callbacks this presenter invokes with results, plus the identity fields it reads to build
     * every request.
     */
    interface View : IView {
        /**
         * Receives the broker time zone on success, or -100 when the history or position load
         * fails.
         */
        fun getTimeZoneSuccess(brokerTimeZone: Int)
        fun notifyOrdersList(mutableList: MutableList<BaseNode>, total: Int)
        fun loadFailed()
        fun showPosition(showPosition: Boolean)
        fun hasSubscribed(hasSubscribed: Boolean)
        fun endLoadMore()
        fun getTradedSymbols(stdSymbols: List<String>, originModel: List<TradedSymbolsResponse>)

        /**
         * Read as orderOwnerBrokerID for exports and as brokerID for position requests, defaulting
         * to 0.
         */
        val brokerId: Int
        val accountIndex: Int
        val mt4Account: String
        val nickName: String
        val userId: Int
        val isTrader: Boolean
    }
}
