/*
 * Drives the order-detail screen for a pending (limit) order by sending trade requests and
 * reporting their outcomes to an attached View. Order actions (cancel pending, change SL/TP on
 * pending or open orders, close a child order, read account summary, toggle fast close) go through
 * HttpManager's APIs, using the user id and account index from UserManager. Chart and daily-price
 * queries go through a local TradeBusinessImpl instead. Most calls apply RxUtils.applySchedulers
 * and register their disposable in mCompositeDisposable, so they can be cleared together. A
 * response code of 0 is treated as success, and the account summary is also broadcast on EventBus.
 */
package com.solvator.componenttrade.ui.presenter

import android.text.TextUtils

import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.event.OrderDataChange
import com.solvator.basiclib.expand.kotlin.addDisposable
import com.solvator.basiclib.expand.kotlin.bindView
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.api.inter.TradeBusiness
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.TradeOrderCloseRequest
import com.solvator.basiclib.net.model.newmodel.request.TradeOrderUpdateRequest
import com.solvator.basiclib.net.model.newmodel.request.TradeSingleOrderIdRequest
import com.solvator.basiclib.net.model.newmodel.response.AccountSummaryResponse
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.newmodel.response.TradeOpenResponse
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.utils.RxUtils

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class BuzzLimitOrderDetailPresenter @Inject constructor() : WPresenter<BuzzLimitOrderDetailPresenter.View>() {


    /**
     * Built directly rather than injected; it serves only the k-line and daily-opening queries,
     * while order actions use HttpManager's tradeApi.
     */
    private val tradeBusiness: TradeBusiness? = TradeBusinessImpl()


    var tradeId:Int? = null

    /**
     * 取消挂单
     */
    fun cancelPendingOrder(request:TradeSingleOrderIdRequest) {
        val disposable = HttpManager.getInstance().tradeApi.cancelPending(UserManager.getUserId(),
            UserManager.getAccountIndex(),request).bindView(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe(Consumer{
                // Only code 0 counts as cancelled; the view then gets the fixed pair 0 and 214,
                // otherwise the server message.
                if(it.code==0){
                    mView?.cancelPendingSuccess(0, 214)
                }else{
                    mView?.cancelPendingFailed(it.message)
                }
            },Consumer{
                // A thrown error reaches the same failure callback as a server rejection, but with
                // an empty message, so the view cannot show server text.
                mView?.cancelPendingFailed("")
                it.printStackTrace()
            })

        // Registering here ties the pending request to mCompositeDisposable so it is disposed with
        // the presenter's other work.
        addDisposable(disposable,mCompositeDisposable)
    }



    /**
     * Results go to the caller's callback, not to the View's success method; only errors reach the
     * View. No schedulers are applied here, so the callback's thread is whatever
     * getKLineDataForTrading's stream uses.
     */
    fun getKLineData(symbol: String?, period: String?, includeCurrent: Boolean, origins: List<SymnbolKLineModel>?, startTime: Int, lastTimeList: List<SymnbolKLineModel>,callback: (List<SymnbolKLineModel>)->Unit) {
        val disposable =  tradeBusiness?.getKLineDataForTrading(symbol, period, includeCurrent, origins, startTime, lastTimeList) ?.subscribe(Consumer {it->
            callback(it)
        }, Consumer {
            it.printStackTrace()
            mView?.getSymbolKLineFailure(it)
        })
        // The disposable is null only when tradeBusiness is null, in which case nothing was
        // subscribed.
        if (disposable != null) {
            addDisposable(disposable,mCompositeDisposable)
        }
    }


    /**
     * 获取品种当日开盘、最高、最低及昨收价
     */
    fun getTradeOpening(sourceSymbol: String?, type: Int) {
        // A null or empty symbol sends no request and leaves the view unchanged.
        if (TextUtils.isEmpty(sourceSymbol)) return
        val disposable = tradeBusiness?.getTradeOpening(sourceSymbol, type)?.compose(RxUtils.applySchedulers())?.subscribe(Consumer { openEntity ->
            if (!openEntity.isEmpty()) {
                val newOpenEntity: MutableList<TradeOpenResponse> = ArrayList()
                // The response may hold several symbols; only exact matches are kept, e.g. entries
                // for A and B with sourceSymbol B keep just B.
                for (openResponse in openEntity) {
                    if (openResponse.symbol == sourceSymbol) {
                        newOpenEntity.add(openResponse)
                    }
                }
                if (!newOpenEntity.isEmpty()) {
                    // If several entries match, the first one is used; if none match, the view is
                    // not updated.
                    val openResponse = newOpenEntity[0]
                    // The previous day's close (yClose) is passed into the view's close parameter.
                    mView?.upDataSymbolDayPriceDetail(openResponse.open, openResponse.high, openResponse.low, openResponse.yClose)
                }
            }
        }, Consumer { it.printStackTrace() })
        mCompositeDisposable.add(disposable!!)
    }


    /**
     * 挂单修改止盈止损
     */
    fun modifyPendingOrderSlTp(openPrice: Double, tradeId: Int, sl: Double, tp: Double) {
        val request = TradeOrderUpdateRequest()
        request.tradeID=tradeId
        request.tp = tp
        request.sl = sl
        // Unlike updateOrderSlTp, this request also carries the order's open price.
        request.price = openPrice
        val disposable  = HttpManager.getInstance().tradeApi.modifyPendingOrder(UserManager.getUserId(), UserManager.getAccountIndex(),request).bindView(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe(Consumer { orderRes->
                if(orderRes.code==0){
                    // The view receives the sl and tp that were sent, not values read back from
                    // the server.
                    mView?.modifyPendingOrderSlTpSuccess(true, sl, tp)
                } else{
                    mView?.modifyPendingOrderSlTpFailed(orderRes.message)
                }
            },Consumer{
                it.printStackTrace()
                // A thrown error is reported through the success callback with false and zeros,
                // while a server rejection goes to the failed callback with its message.
                mView?.modifyPendingOrderSlTpSuccess(false,0.0,0.0)
            })
        addDisposable(disposable,mCompositeDisposable)
    }


    /**
     * 修改订单止盈止损
     */
    fun updateOrderSlTp( tradeId: Int, sl: Double, tp: Double) {

        val request = TradeOrderUpdateRequest()
        request.tradeID = tradeId
        request.tp = tp
        request.sl = sl

        // The Consumer type is written out so the lambda's response type is fixed to Response of
        // TradePositionOrder.
        val disposable = HttpManager.getInstance().tradeApi.updateOrder(UserManager.getUserId(), UserManager.getAccountIndex(),request).bindView(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe(Consumer<Response<OrderPositionResponse.TradePositionOrder>>{ orderRes->
                if(orderRes.code==0){
                    mView?.setBuzzCutOrderSlTpSuccess(true, sl, tp)
                } else{
                    mView?.setBuzzCutOrderSlTpFailed(orderRes.message)
                }
            },Consumer{
                it.printStackTrace()
                // As with pending orders, errors arrive as success=false with zero sl/tp rather
                // than through setBuzzCutOrderSlTpFailed.
                mView?.setBuzzCutOrderSlTpSuccess(false, 0.0, 0.0)
            })
        addDisposable(disposable,mCompositeDisposable)
    }


    /**
     * 关闭子单
     */
    fun closeOrder3(tradeId: Int, volume: Double) {
        val request = TradeOrderCloseRequest()
        request.tradeID = tradeId
        request.volume = volume
        // The trade id and volume are sent as given; nothing here checks the volume against the
        // order's size.
        val disposable = HttpManager.getInstance().tradeApi.closeOrder(UserManager.getUserId(), UserManager.getAccountIndex(),request).bindView(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe(Consumer {
                if(it.code==0){
                    // Success reports the fixed pair 0 and 211 to the view.
                    mView?.closeChildOrderSuccess(0, 211)
                }else{
                    mView?.closeChildOrderFailed(it.message)
                }

            },Consumer{
                mView?.closeChildOrderFailed("")
                it.printStackTrace()
            })
        addDisposable(disposable,mCompositeDisposable)
    }

    /**
     * 更新账户浮动盈亏
     *
     */
    fun getOpenProfit() {
        // The first map only logs a non-zero code and still passes data on; if data is null,
        // RxJava 2's map fails the stream and the error consumer runs.
        val disposable  = HttpManager.getInstance().tradeApi.getAccountInfo(UserManager.getUserId(),UserManager.getAccountIndex())
            .map(Function {
                if (it.code != 0) {
                    FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "getAccountInfo失败code==" + it.code + "==" + it.message)
                }
                return@Function it.data

            } ).map(Function {
                // If asset is null, an OrderDataChange with no fields set is still emitted.
                val orderDataChange = OrderDataChange()
                val response: AccountSummaryResponse.AssetBean? = it.asset
                if (response != null) {
                    orderDataChange.setData(OrderDataChange.WitchData.canUseMargin, response.marginFree)
                    orderDataChange.setData(OrderDataChange.WitchData.usedMargin, response.margin)
                    orderDataChange.setData(OrderDataChange.WitchData.balance, response.balance)
                    orderDataChange.setData(OrderDataChange.WitchData.totalProfit, response.grossProfit)
                    orderDataChange.setData(OrderDataChange.WitchData.netValue, response.equity)
                    // grossProfit feeds both totalProfit and openProfit, while floatProfit takes
                    // profit.
                    orderDataChange.setData(OrderDataChange.WitchData.openProfit, response.grossProfit)
                    orderDataChange.setData(OrderDataChange.WitchData.floatProfit, response.profit)
                    orderDataChange.volume = response.volume
                    // The timezone is copied only when asset is present.
                    orderDataChange.timeZone = it.timezone
                }
                orderDataChange

            } )
            .compose(RxUtils.applySchedulers())
            .subscribe(Consumer{
                mView?.showOrderDataChange(it)
                // The same object shown on this view is also posted to EventBus subscribers.
                EventBus.getDefault().post(it)
            },Consumer{
                // A null value tells the view that the account summary could not be loaded.
                mView?.showOrderDataChange(null)
                it.printStackTrace()
            })
        addDisposable(disposable,mCompositeDisposable)
    }

    /**
     * 取消快速平仓
     */
    fun enableFastClose() {
        val disposable = HttpManager.getInstance().socialApi.enableFastClose()
            .compose(RxUtils.applySchedulers())
            .subscribe(Consumer{
                // The view is notified only when the call succeeds and the returned data reports
                // isEnable true; every other outcome is silent apart from printed errors.
                if(it.isSuccess){
                    if(it.data.isEnable){
                        mView?.disableFastCloseSuccess()
                    }
                }

            },Consumer{
                it.printStackTrace()
            })
        addDisposable(disposable,mCompositeDisposable)
    }



    /**
     * Implemented by the screen; the presenter calls it through mView with a safe call, so results
     * are dropped when no view is attached.
     */
    interface View : IView {

        fun getSymbolKLineSuccess(it: List<SymnbolKLineModel>)
        fun getSymbolKLineFailure(throwable: Throwable?)

        /**
         * Each price may be null, as taken from TradeOpenResponse; close carries the previous
         * day's close.
         */
        fun upDataSymbolDayPriceDetail(
            open: Double?,
            high: Double?,
            low: Double?,
            close: Double?
        )

        fun cancelPendingSuccess(code: Int, rcmd: Int)
        fun cancelPendingFailed(msg: String)


        fun closeChildOrderSuccess(code: Int, rcmd: Int)
        fun closeChildOrderFailed(msg: String)

        fun showOrderDataChange(orderDataChange: OrderDataChange?)


        /**
         * success is false with zeros when the request threw, while server rejections use the
         * failed method with a message.
         */
        fun setBuzzCutOrderSlTpSuccess(success: Boolean, sl: Double, tp: Double)
        fun setBuzzCutOrderSlTpFailed(msg: String)

        fun modifyPendingOrderSlTpSuccess(success: Boolean, sl: Double, tp: Double)
        fun modifyPendingOrderSlTpFailed(msg: String)

        fun disableFastCloseSuccess()


    }


}
