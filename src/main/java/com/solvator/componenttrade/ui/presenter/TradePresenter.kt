/*
 * Drives a trading view. It checks whether products are trading, places market and limit orders,
 * loads K-line and daily price data, fetches account margin and profit figures, and records order
 * statistics. Each request is subscribed here, and its result goes to View callbacks or a caller's
 * lambda, or to both the view and EventBus for account figures. Every subscription is added to
 * mCompositeDisposable. Order and account calls read the user id and account index from
 * UserManager at call time, so they act on whichever account is current then.
 */
package com.solvator.componenttrade.ui.presenter

import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.event.OrderDataChange
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.switchThread
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.api.inter.TradeBusiness
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.request.MT4GuadanOrderRequest
import com.solvator.basiclib.net.model.newmodel.request.TradeOpenOrderRequest
import com.solvator.basiclib.net.model.newmodel.request.TradePendingOrderRequest
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.componenttrade.R
import io.reactivex.functions.Consumer
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class TradePresenter @Inject constructor() : WPresenter<TradePresenter.View>() {

    /**
     * 交易方法
     */
    private var tradeBusiness: TradeBusiness? = TradeBusinessImpl()

    /**
     * Built once per presenter from the HttpManager singleton's social API, and used only by
     * checkFastOpenEnabled.
     */
    private val userNetService = UserNetService(HttpManager.getInstance().getSocialApi())

    /**
     * 下单统计
     */
    private fun addGuadanStatistics(symbol: BaseSymbolModel?, request: MT4GuadanOrderRequest, lot: Double) {
        // Returns without tracking when there is no user copy. A null symbol still tracks, passing
        // a null name to both the type lookup and the tracker.
        val user = UserManager.getUserCopy() ?: return
        val model = user.accountListModel
        val account = model.account
        val platform = model.brokerID
        val symbolName = symbol?.brokeIdSymbolName
        val symbolKind: String = OnlineOrderDataManager.getInstance().findTypeNameOfSymbol(symbolName)
        val userId = user.id
        // cmd 0 counts as a buy and any other value as a sell, which picks the label passed last
        // to trackTrade.
        val isBuy = request.cmd == 0
        StatisticsWrap.trackTrade(userId, account, AccountManager.getPlatformName(model.brokerID), platform, symbolName, lot, symbolKind, if (isBuy) "挂单买" else "挂单卖")
    }

    /**
     * 下单统计
     */
    private fun addPendingStatistics(symbol: BaseSymbolModel?, request: TradePendingOrderRequest, lot: Double) {
        val user = UserManager.getUserCopy() ?: return
        val model = user.accountListModel
        val account = model.account
        val platform = model.brokerID
        val symbolName = symbol?.brokeIdSymbolName
        val symbolKind: String = OnlineOrderDataManager.getInstance().findTypeNameOfSymbol(symbolName)
        val userId = user.id
        // Only BuyLimit counts as a buy, so SellLimit or any other cmd gets the sell label. Both
        // statistics helpers pass brokerID twice: once through getPlatformName and once raw.
        val isBuy = request.cmd == Constants.OrdersOfFollowTrade.TradeReply.BuyLimit.getValue()
        StatisticsWrap.trackTrade(userId, account, AccountManager.getPlatformName(model.brokerID), platform, symbolName, lot, symbolKind, if (isBuy) "挂单买" else "挂单卖")
    }

    /**
     * Requests products with the arguments "Current", 15, 1 and uses their status to decide
     * whether action may run. Each Pending product shows the trade-time tips dialog, so several
     * Pending products show it several times. Errors are only printed, so neither a dialog nor
     * action follows.
     */
    fun checkCanTakeOrder(action: () -> Unit) {
        tradeBusiness?.getProducts("Current", 15, 1)
                ?.subscribe(Consumer {
                    var isGuadan = false
                    var isTrading = false
                    for (mamProductInfo in it) {
                        if (mamProductInfo.status == "Pending") {
                            mView?.showTipsDialog(ResUtils.getString2(R.string.trade_mam_tradetime))
                            isGuadan = true
                        } else if (mamProductInfo.status == "Trading") {
                            // action runs once when any product is in Trading status. A mix of
                            // Pending and Trading products shows the tips dialog and also runs the
                            // action.
                            if (!isTrading) {
                                isTrading = true
                                action.invoke()
                            }
                            isGuadan = true
                        }
                    }

                    // isGuadan stays false only when no product is Pending or Trading, including
                    // an empty list. Example: two products with any other status show the pending
                    // tips; one Pending product shows only the trade-time tips; one Trading
                    // product runs action once with no dialog.
                    if (!isGuadan) {
                        mView?.showTipsDialog(ResUtils.getString2(R.string.trade_mam_pendding))
                    }
                }, Consumer {
                    it.printStackTrace()
                })
                ?.addTo(mCompositeDisposable)
    }


    /**
     * 检测快速开单是否可用
     */
    fun checkFastOpenEnabled() {
        // Fast open counts as enabled only when the response succeeds and its data says enabled.
        // An unsuccessful response, a disabled flag or a thrown error all end in
        // enableFastOpenFailed.
        userNetService.enableFastOpen()
                .switchThread()
                .subscribe(Consumer {
                    if (it.isSuccess && it.data.isEnable) {
                        mView?.enableFastOpenSuccess()
                    } else {
                        mView?.enableFastOpenFailed()
                    }
                }, Consumer {
                    mView?.enableFastOpenFailed()
                    it.printStackTrace()
                })
                .addTo(mCompositeDisposable)
    }

    /**
     * 获取K线数据
     *
     * @param symbol 品种名称
     * @param time 时间周期
     * @param isAdd 是否添加
     * @param origin 原来的数据
     * @param count k线条数
     * @param lastTimeList 最新数据
     */
    fun getKLineData(
            symbol: String?, time: String?, isAdd: Boolean, origin: MutableList<SymnbolKLineModel>?,
            count: Int, lastTimeList: MutableList<SymnbolKLineModel>, callback: (List<SymnbolKLineModel>) -> Unit) {

        // If tradeBusiness is null, nothing is requested and neither the callback nor the view is
        // called. Arguments are forwarded unchanged. Success goes to callback rather than the
        // view's getSymbolKLineSuccess, and failure goes to getSymbolKLineFailure with the error.
        tradeBusiness?.getKLineDataForTrading(symbol, time, isAdd, origin, count, lastTimeList)?.let {
            val disposable = it.subscribe(Consumer { callback(it) }, Consumer {
                it.printStackTrace()
                mView?.getSymbolKLineFailure(it)
            })

            disposable?.addTo(mCompositeDisposable)
        }
    }

    /**
     * 品种今日的开高低收
     */
    fun getSymbolUseCase(symbol: String?, accountId: Int) {
        // Runs the request on applySchedulers and shows the first entry whose symbol equals the
        // requested one. With no match, or an empty list, the view is not updated.
        tradeBusiness?.getTradeOpening(symbol, accountId)
                ?.compose(RxUtils.applySchedulers())
                ?.subscribe(Consumer { list ->
                    list.firstOrNull { it.symbol == symbol }?.let { mView?.upDataSymbolDayPriceDetail(it.open, it.high, it.low, it.close) }
                }, Consumer { it.printStackTrace() })
                ?.addTo(mCompositeDisposable)
    }

    fun getOpenProfit() {
        HttpManager.getInstance().getTradeApi().getAccountInfo(UserManager.getUserId(), UserManager.getAccountIndex())
                .map {
                    // A non-zero code is only logged with its message. data is still passed on, so
                    // the next step runs either way.
                    if (it.code != 0) {
                        FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "getAccountInfo失败code==${it.code}==${it.message}")
                    }
                    it.data
                }
                .map {
                    // When asset is null, an empty OrderDataChange is still emitted, so the view
                    // and EventBus receive it with no figures set. totalProfit and openProfit both
                    // take grossProfit, while floatProfit takes profit.
                    val item = OrderDataChange()
                    it.asset?.let { totalOrderInformation ->
                        item.setData(OrderDataChange.WitchData.canUseMargin, totalOrderInformation.marginFree)
                        item.setData(OrderDataChange.WitchData.usedMargin, totalOrderInformation.margin)
                        item.setData(OrderDataChange.WitchData.balance, totalOrderInformation.balance)
                        item.setData(OrderDataChange.WitchData.totalProfit, totalOrderInformation.grossProfit)
                        item.setData(OrderDataChange.WitchData.netValue, totalOrderInformation.equity)
                        item.setData(OrderDataChange.WitchData.openProfit, totalOrderInformation.grossProfit)
                        item.setData(OrderDataChange.WitchData.floatProfit, totalOrderInformation.profit)
                        item.volume = totalOrderInformation.volume
                        item.timeZone = it.timezone
                    }
                    item
                }
                .compose(RxUtils.applySchedulers())
                .subscribe(Consumer {
                    // The same object goes to the view, with isPush left at its default false, and
                    // then to every EventBus subscriber.
                    mView?.showOrderDataChange(it)
                    EventBus.getDefault().post(it)
                }, Consumer {
                    it.printStackTrace()
                })
                .addTo(mCompositeDisposable)
    }

    /**
     * 挂单
     */
    fun pendingOrder(symbol: BaseSymbolModel?, buy: Boolean, price: Double, lot: Double, stopLoss: Double, takeProfit: Double) {
        val request = TradePendingOrderRequest()
        // buy maps to BuyLimit and sell to SellLimit. addPendingStatistics reads this cmd back to
        // pick its label.
        request.cmd = if (buy) Constants.OrdersOfFollowTrade.TradeReply.BuyLimit.getValue() else Constants.OrdersOfFollowTrade.TradeReply.SellLimit.getValue()
        request.symbol = symbol?.symbolName
        request.volume = lot

        // A zero stop loss or take profit is treated as not set, so sl or tp keeps the request's
        // default. For example, stopLoss 0.0 with takeProfit 1.25 assigns only tp.
        if (stopLoss != 0.0) {
            request.sl = stopLoss
        }
        if (takeProfit != 0.0) {
            request.tp = takeProfit
        }

        request.price = price

        HttpManager.getInstance().getTradeApi().pending(UserManager.getUserId(), UserManager.getAccountIndex(), request)
                .compose(RxUtils.applySchedulers())
                .subscribe(Consumer {
                    if (it.code == 0) {
                        // Success reports the price that was submitted, because the pending
                        // response is not read for a price. The rcmd argument is 213 here and 210
                        // in takeOrder.
                        mView?.orderSuccess(0, 213, price)
                    } else {
                        mView?.orderError(it.message)
                    }
                }, {
                    // A thrown error shows a fixed toast instead of calling orderError, so the
                    // view gets no callback in that case.
                    it.printStackTrace()
                    ToastUtils.show(ResUtils.getString2(R.string.online_transaction_guadan_fail))
                }).addTo(mCompositeDisposable)

        // Runs right after the request is subscribed, not in its callbacks, so the order is
        // tracked whether or not it succeeds.
        addPendingStatistics(symbol, request, lot)
    }

    /**
     * 下单
     */
    fun takeOrder(symbol: BaseSymbolModel?, buy: Boolean, lot: Double, stopLoss: Double, takeProfit: Double) {
        val request = TradeOpenOrderRequest()
        // cmd is 0 for buy and 1 for sell, the same numbers addGuadanStatistics reads as buy and
        // sell.
        request.cmd = if (buy) 0 else 1
        request.symbol = symbol?.symbolName
        request.volume = lot

        // As in pendingOrder, zero leaves sl or tp unassigned.
        if (stopLoss != 0.0) {
            request.sl = stopLoss
        }
        if (takeProfit != 0.0) {
            request.tp = takeProfit
        }

        HttpManager.getInstance().getTradeApi().open(UserManager.getUserId(), UserManager.getAccountIndex(), request)
                .compose(RxUtils.applySchedulers())
                .subscribe(Consumer {
                    if (it.code == 0) {
                        // Unlike pendingOrder, the reported price is the open price taken from the
                        // response, not an input.
                        val price = it.data.openPrice
                        mView?.orderSuccess(0, 210, price)
                    } else {
                        mView?.orderError(it.message)
                    }
                }, {
                    // As in pendingOrder, a thrown error only shows a toast, and no view callback
                    // runs.
                    it.printStackTrace()
                    ToastUtils.show(ResUtils.getString2(R.string.online_transaction_order_fail))
                }).addTo(mCompositeDisposable)
    }

    /**
     * Callbacks the presenter invokes. showOrderDataChange and setAccountList have empty default
     * bodies, so a view need not override them.
     */
    interface View : IView {

        /**
         * getOpenProfit calls this with isPush left at false.
         */
        fun showOrderDataChange(orderDataChange: OrderDataChange?, isPush: Boolean = false) {}

        /**
         * mam tradetime 弹框
         */
        fun showTipsDialog(string: String?)

        /**
         * 品种数据
         */
        fun getSymbolKLineSuccess(it: List<SymnbolKLineModel>)

        /**
         * 获取品种数据失败
         */
        fun getSymbolKLineFailure(throwable: Throwable?)

        /**
         * 账户列表
         */
        fun setAccountList(list: ArrayList<AccountListModel>) {}

        /**
         * 获取账户数据失败
         */
        fun onAccountListError()

        /**
         * 获取到品种的交易时间
         */
        fun upDataTradeTime(time: Long)

        /**
         * 报价更新一天行情的报量数据
         */
        fun upDataSymbolDayPriceDetail(open: Double?, high: Double?, low: Double?, close: Double?)

        /**
         * 下单失败
         */
        fun orderError(msg: String)

        /**
         * 下单成功
         */
        fun orderSuccess(code: Int, rcmd: Int, price: Double)

        /**
         * 快开是否启用成功
         */
        fun enableFastOpenSuccess()

        /**
         * 快开是否启用失败
         */
        fun enableFastOpenFailed()
    }
}
