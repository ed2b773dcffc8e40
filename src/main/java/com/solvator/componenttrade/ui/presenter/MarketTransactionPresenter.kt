/*
 * Presenter for a trading screen that turns order actions into trade API calls and reports each
 * outcome to its View. checkCanTakeOrder gates an action on product status. requestFastOpen asks
 * the server to enable fast open. placeOpenOrder and placePendingOrder build a request, send it
 * for the current user id and account index, and route code 0 to orderSuccess and anything else to
 * orderError. Every subscription is added to mCompositeDisposable, and every callback goes through
 * the nullable mView, so a null view receives nothing; pending orders also send a statistics
 * event.
 */
package com.solvator.componenttrade.ui.presenter

import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.bindView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.basemodel.ResponsePage
import com.solvator.basiclib.net.model.newmodel.request.TradeOpenOrderRequest
import com.solvator.basiclib.net.model.newmodel.request.TradePendingOrderRequest
import com.solvator.basiclib.net.model.newmodel.response.MamProductInfo
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componenttrade.R
import com.solvator.componenttrade.widget.OnlineOrderPopupWindow
import javax.inject.Inject

class MarketTransactionPresenter @Inject constructor() :
    WPresenter<MarketTransactionPresenter.View>() {

    /**
     * Runs [action] once when a current product is trading; reports an error
     * for pending products or when no product is pending or trading.
     */
    fun checkCanTakeOrder(action: () -> Unit) {
        // The map step keeps only the product list from the page; the subscriber then judges
        // readiness from each product's status.
        HttpManager.getInstance().socialApi
            .getProducts("Current", 15, 1)
            .compose(RxUtils.applySchedulers())
            .map { response: ResponsePage<MamProductInfo> ->
                if (response.data != null && response.data.list != null)
                    response.data.list
                else null

            }.subscribe({ response: List<MamProductInfo>? ->
                var handled = false
                // handled records whether any product was Pending or Trading; trading makes sure
                // action runs at most once even when several products are trading.
                var trading = false
                for (info in response!!) {
                    // Each Pending product posts its own error, and this does not stop a later
                    // Trading product from running action: for [Pending, Trading, Trading] the
                    // view gets one error and action runs once.
                    if (info.status == "Pending") {
                        mView?.orderError(ResUtils.getString(R.string.trade_mam_tradetime))
                    } else if (info.status == "Trading") {
                        if (!trading) {
                            trading = true
                            action()
                        }
                    } else {
                        // Products with any other status are skipped without setting handled, so a
                        // list holding only such products, or an empty list, ends in the error
                        // below.
                        continue
                    }
                    handled = true
                }
                if (!handled) {
                    mView?.orderError(ResUtils.getString(R.string.trade_mam_pendding))
                }
            }, {
                // Request or mapping failures show the generic order error built from an empty
                // message.
                mView?.orderError(OnlineOrderPopupWindow.getError(""))
                it.printStackTrace()
            })
            .addTo(mCompositeDisposable)
    }


    /**
     * Tracks a pending order for the current user; a buy-limit cmd is labelled a buy, any other a sell.
     */
    private fun reportOrderStatistics(
        symbol: BaseSymbolModel?,
        orderRequest: TradePendingOrderRequest,
        volumeV: Double,
    ) {
        // Nothing is tracked when there is no user copy. The symbol sent is brokeIdSymbolName, not
        // the symbolName used in the order request.
        UserManager.getUserCopy()?.let {
            val accountListModel = it.accountListModel
            val account = accountListModel.account
            val brokerID = accountListModel.brokerID

            val type =
                OnlineOrderDataManager.getInstance().findTypeNameOfSymbol(symbol?.brokeIdSymbolName)
            val isBuy = orderRequest.cmd == Constants.OrdersOfFollowTrade.TradeReply.BuyLimit.getValue()
            StatisticsWrap.trackTrade(
                it.id,
                account,
                AccountManager.getPlatformName(brokerID),
                brokerID,
                symbol?.brokeIdSymbolName,
                volumeV,
                type,
                if (isBuy) "挂单买" else "挂单卖"
            )
        }
    }

    fun requestFastOpen() {
        HttpManager.getInstance().socialApi
            .enableFastOpen()
            .compose(RxUtils.applySchedulers())
            .subscribe({
                // Success needs both the response flag and isEnable; a successful response with
                // isEnable false is reported as a failure.
                if (it.isSuccess && it.data.isEnable) {
                    mView?.enableFastOpenSuccess()
                } else {
                    mView?.enableFastOpenFailed()
                }
            }, { throwable ->
                mView?.enableFastOpenFailed()
                throwable.printStackTrace()
            }).addTo(mCompositeDisposable)
    }

    fun placeOpenOrder(
        symbol: BaseSymbolModel?,
        isBuy: Boolean,
        volumeV: Double,
        stopLoss: Double,
        takeProfit: Double,
    ) {
        val orderRequest = TradeOpenOrderRequest()
        // Open orders use raw cmd values, 0 for buy and 1 for sell, while pending orders use the
        // BuyLimit and SellLimit constants.
        orderRequest.cmd = if (isBuy) 0 else 1
        orderRequest.symbol = symbol?.symbolName

        orderRequest.volume = volumeV

        // A zero stop loss or take profit means none: the field is left at the request's default
        // instead of being set to 0.0.
        if (stopLoss != 0.0) {
            orderRequest.sl = stopLoss
        }
        if (takeProfit != 0.0) {
            orderRequest.tp = takeProfit
        }
        HttpManager
            .getInstance()
            .tradeApi
            .open(UserManager.getUserId(), UserManager.getAccountIndex(), orderRequest)
            .bindView(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe({

                // Only code 0 counts as success; the message of any other code goes through
                // OnlineOrderPopupWindow.getError for display.
                if (it.code == 0) {
                    mView?.orderSuccess(it.data)
                } else {
                    mView?.orderError(OnlineOrderPopupWindow.getError(it.message))
                }

            }, {
                mView?.orderError(OnlineOrderPopupWindow.getError(""))

                it.printStackTrace()
            })
            .addTo(mCompositeDisposable)

    }


    fun placePendingOrder(
        symbol: BaseSymbolModel?,
        isBuy: Boolean,
        price: Double,
        volumeV: Double,
        stopLoss: Double,
        takeProfit: Double,
    ) {
        val orderRequest = TradePendingOrderRequest()
        // A buy becomes BuyLimit and a sell becomes SellLimit, the same cmd that
        // reportOrderStatistics reads back to label the event.
        orderRequest.cmd =
            if (isBuy) Constants.OrdersOfFollowTrade.TradeReply.BuyLimit.getValue() else Constants.OrdersOfFollowTrade.TradeReply.SellLimit.getValue()
        orderRequest.symbol = symbol?.symbolName
        orderRequest.volume = volumeV
        if (stopLoss != 0.0) {
            orderRequest.sl = stopLoss
        }
        if (takeProfit != 0.0) {
            orderRequest.tp = takeProfit
        }
        // Unlike an open order, the pending request also carries the given price.
        orderRequest.price = price

        HttpManager.getInstance()
            .tradeApi
            .pending(
                UserManager.getUserId(),
                UserManager.getAccountIndex(),
                orderRequest
            )
            .bindView(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe({
                if (it.code == 0) {
                    mView?.orderSuccess(it.data)
                } else {
                    mView?.orderError(OnlineOrderPopupWindow.getError(it.message))
                }
            }, {
                mView?.orderError(OnlineOrderPopupWindow.getError(""))
                it.printStackTrace()
            }).addTo(mCompositeDisposable)

        /*
        上报数据埋点*/
        reportOrderStatistics(symbol, orderRequest, volumeV)
    }

    /**
     * Callbacks the presenter drives: orderSuccess comes only from the two order methods,
     * orderError from those and checkCanTakeOrder, and the fast-open pair only from
     * requestFastOpen.
     */
    interface View : IView {
        /**
         * 下单成功
         * @param response
         */
        fun orderSuccess(response: OrderPositionResponse.TradePositionOrder?)

        /**
         * 下单失败
         * @param content
         */
        fun orderError(content: String)

        fun enableFastOpenSuccess()

        fun enableFastOpenFailed()
    }
}
