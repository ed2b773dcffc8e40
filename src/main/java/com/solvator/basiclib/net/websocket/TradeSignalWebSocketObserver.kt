/*
 * Bridges the trade-signal WebSocket to the rest of the app through EventBus, using the base
 * subscriber's lifecycle callbacks. Open and reconnect callbacks log and post connection events.
 * Errors log, disconnect the separate NewAppSocket, post a disconnect event and a user-facing
 * failure message. Each text frame is parsed as JSON and dropped if it names another account.
 * Accepted frames post up to three events: the trade action, an asset snapshot built in the shared
 * orderDataChange, and the full signal event.
 */
package com.solvator.basiclib.net.websocket

import android.annotation.SuppressLint

import com.solvator.basiclib.R
import com.solvator.basiclib.event.CustomListFailedEvent
import com.solvator.basiclib.event.OrderDataChange
import com.solvator.basiclib.event.ShowSocketConnectingProgressEvent
import com.solvator.basiclib.event.SocketOnConnectEvent
import com.solvator.basiclib.event.SocketOnDisconnectEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.response.NewSocketSignalResponse
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionErrorResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.SignalEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.TradeSignalResponse
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import okhttp3.WebSocket

import org.greenrobot.eventbus.EventBus

import retrofit2.HttpException

class TradeSignalWebSocketObserver : FMWebSocketSubscriber() {


    /**
     * A single instance is reused for every message that carries asset data, so the same object is
     * reset, refilled and posted again each time.
     */
    val orderDataChange = OrderDataChange()

    override fun onPrepare() {
        super.onPrepare()
    }

    override fun onReconnect() {
        super.onReconnect()
        FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(),"Signal重连")
        // The value 100 is passed to the progress event on every reconnect; the base class decides
        // when this callback runs.
        EventBus.getDefault().post(ShowSocketConnectingProgressEvent(100))

    }

    override fun onError(e: Throwable) {
        super.onError(e)
        FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(),"Signal异常:"+e.message)
        // The other socket is torn down before any listener hears of the failure, so handlers of
        // the posted events see it already disconnected.
        NewAppSocket.Manager.getInstance().disconnect()
        EventBus.getDefault().post(SocketOnDisconnectEvent())
        val customEvent = CustomListFailedEvent()
        val string = ResUtils.getString(R.string.server_connect_err)
        customEvent.msg = string
        EventBus.getDefault().post(customEvent)
        // Reading and parsing the HTTP error body is best effort: any exception, such as a
        // non-JSON body, is only printed, and the events above have already been posted.
        try {
            if (e is HttpException) {
                val errorBody = e.response()?.errorBody()
                val errorString = errorBody?.string()
                val errorResponse = Gson().fromJson(errorString, OrderPositionErrorResponse::class.java)
                FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(),"Signal异常code==${errorResponse.code}==${errorResponse.status}==${errorResponse.detail}")

            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onOpen(webSocket: WebSocket) {
        super.onOpen(webSocket)
        FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(),"Signal连接成功")
        EventBus.getDefault().post(SocketOnConnectEvent())
    }

    @SuppressLint("CheckResult")
    override fun onMessage(text: String) {
        super.onMessage(text)
        // With no scheduler, the subscribe runs synchronously on the calling thread, and a parsing
        // exception goes to the second Consumer instead of escaping onMessage.
        Observable.just(text)
                .subscribe(Consumer {
                    val response = gson.fromJson(it, NewSocketSignalResponse::class.java)
                    var action = response?.tradeSignal?.action
                    // A frame with no identity counts as belonging to the logged-in account, while
                    // a frame naming a different account returns before any event is posted.
                    val account = response?.identity?.account ?: UserManager.getAccountNumber()
                    if (account != UserManager.getAccountNumber()) {
                        return@Consumer
                    }
                    if (action != null) {
                        EventBus.getDefault().post(TradeSignalResponse(action))
                    }
                    var signalEventResponse = SignalEventResponse(response)

                    response?.asset?.let { asset ->
                        orderDataChange.reset()
                        orderDataChange.setData(OrderDataChange.WitchData.canUseMargin, asset.marginFree)
                        orderDataChange.setData(OrderDataChange.WitchData.usedMargin, asset.margin)
                        orderDataChange.setData(OrderDataChange.WitchData.balance, asset.balance)
                        // Total profit is the sum of the two profit fields, for example profit
                        // 12.5 and grossProfit 30 give 42.5, while openProfit and floatProfit keep
                        // them separate.
                        orderDataChange.setData(OrderDataChange.WitchData.totalProfit, asset.profit + asset.grossProfit)
                        orderDataChange.setData(OrderDataChange.WitchData.netValue, asset.equity)
                        orderDataChange.setData(OrderDataChange.WitchData.openProfit, asset.grossProfit)
                        orderDataChange.setData(OrderDataChange.WitchData.floatProfit, asset.profit)
                        orderDataChange.setVolume(asset.volume)
                        EventBus.getDefault().post(orderDataChange)
                    }
                    // Posted for every accepted frame, even one with no action or asset, and
                    // always after the asset event.
                    EventBus.getDefault().post(signalEventResponse)
                }, Consumer { t -> t.printStackTrace() })

    }
}
