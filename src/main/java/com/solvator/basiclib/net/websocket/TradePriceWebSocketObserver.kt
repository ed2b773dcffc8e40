/*
 * Turns live price messages from the websocket into per-symbol PriceEventResponse events and
 * writes each quote into the MT4 symbol map and the trade symbol map. Every connection event is
 * logged with the user id, and the saved per-symbol price table is emptied each time. A failure
 * also tells NewAppSocket's manager, posts a disconnect event and a list-failed event with the
 * server connect error text, and for HTTP errors tries to log the parsed error body. A successful
 * open posts a connect event and plays the connect sound.
 */
package com.solvator.basiclib.net.websocket

import android.annotation.SuppressLint

import com.blankj.utilcode.util.Utils
import com.solvator.basiclib.R
import com.solvator.basiclib.event.CustomListFailedEvent
import com.solvator.basiclib.event.ShowSocketConnectingProgressEvent
import com.solvator.basiclib.event.SocketOnConnectEvent
import com.solvator.basiclib.event.SocketOnDisconnectEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.response.NewSymbolSocketPriceResponse
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionErrorResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.utils.ActivityTools
import com.solvator.basiclib.utils.StringUtils
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import java.util.concurrent.ConcurrentHashMap

import okhttp3.WebSocket

import org.greenrobot.eventbus.EventBus

import retrofit2.HttpException

class TradePriceWebSocketObserver : FMWebSocketSubscriber() {
    /**
     * Latest quote per offersymb, filled by onMessage and emptied by every connection callback.
     */
    private var priceMap = ConcurrentHashMap<String, PriceEventResponse>()


    override fun onError(t: Throwable) {
        super.onError(t)
        FMLoggerWrap.sendSocketLog(UserManager.getUserId().toString(), "Price异常:" + t.message)
        priceMap.clear()

        // The socket manager hears about the error before listeners get the disconnect event and
        // the failure message.
        NewAppSocket.Manager.getInstance().handleSocketError()
        EventBus.getDefault().post(SocketOnDisconnectEvent())
        val event = CustomListFailedEvent()
        event.msg = ResUtils.getString(R.string.server_connect_err)
        EventBus.getDefault().post(event)

        // Only HttpException gets the extra body log; any other error ends with the generic
        // message posted above.
        when (t) {
            is HttpException -> {
                try {
                    // A missing body makes fromJson return null, and text that is not JSON makes
                    // it throw. Either way the error is caught below, and only the first log line
                    // remains.
                    val bytes = t.response()?.errorBody()?.string()
                    val errorResponse =
                        Gson().fromJson(bytes, OrderPositionErrorResponse::class.java)
                    FMLoggerWrap.sendSocketLog(
                        UserManager.getUserId().toString(), "Price异常code==" + errorResponse.code +
                                "==" + errorResponse.status + "==" + errorResponse.detail
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onClose() {
        super.onClose()
        FMLoggerWrap.sendSocketLog(UserManager.getUserId().toString(), "Price关闭")
        priceMap.clear()
    }

    override fun onOpen(webSocket: WebSocket) {
        super.onOpen(webSocket)
        FMLoggerWrap.sendSocketLog(UserManager.getUserId().toString(), "Price连接成功")
        EventBus.getDefault().post(SocketOnConnectEvent())
        ActivityTools.playSound(Utils.getApp(), R.raw.socket_io_connect)
        priceMap.clear()
    }

    override fun onReconnect() {
        super.onReconnect()
        FMLoggerWrap.sendSocketLog(UserManager.getUserId().toString(), "Price重连")
        priceMap.clear()
        EventBus.getDefault().post(ShowSocketConnectingProgressEvent(100))
    }


    @SuppressLint("CheckResult")
    override fun onMessage(text: String) {
        super.onMessage(text)
        // Runs on the calling socket thread. A failing quote stops the rest of the message, and
        // the error is only printed.
        Observable.just(text)
            .subscribe(Consumer {
                val response = gson.fromJson(it, NewSymbolSocketPriceResponse::class.java)
                val quotes = response.quotes
                for (bean in quotes) {
                    val priceEventResponse: PriceEventResponse = PriceEventResponse()
                    priceEventResponse.ask = bean.ask.toString()
                    priceEventResponse.bid = bean.bid.toString()
                    priceEventResponse.lutime = bean.time
                    priceEventResponse.offersymb = bean.symbol
                    //先计算,然后再发送事件

                    // MT4Symbol 的 ask,bid 为 String 类型
                    val symbol =
                        OnlineOrderDataManager.getInstance().getMt4SymbolMap()[priceEventResponse.offersymb]
                    // The same symbol can be in both maps. Each object's change is measured from
                    // its own old price: an old ask "1.2000" and a new 1.2010 give about 0.0010.
                    if (symbol != null) {
                        symbol.askChange =
                            priceEventResponse.ask.toDouble() - symbol.ask.toDouble()
                        symbol.ask = StringUtils.getStringByDigits(priceEventResponse.ask, symbol.digits)
                        symbol.bidChange =
                            priceEventResponse.bid.toDouble() - symbol.bid.toDouble()
                        symbol.bid = StringUtils.getStringByDigits(priceEventResponse.bid, symbol.digits)
                    }

                    // The second map is updated the same way as the first; a symbol missing from a
                    // map is skipped.
                    val symbolTrade =
                        OnlineOrderDataManager.getInstance().getSymbolMap()[priceEventResponse.offersymb]
                    if (symbolTrade != null) {
                        symbolTrade.askChange =
                            priceEventResponse.ask.toDouble() - symbolTrade.ask.toDouble()
                        symbolTrade.ask = StringUtils.getStringByDigits(priceEventResponse.ask, symbolTrade.digits)
                        symbolTrade.bidChange =
                            priceEventResponse.bid.toDouble() - symbolTrade.bid.toDouble()
                        symbolTrade.bid = StringUtils.getStringByDigits(priceEventResponse.bid, symbolTrade.digits)
                    }

                    // Unlike the demo observer, the map is updated before posting, so a subscriber
                    // that reads getPriceMap while handling the event sees this quote.
                    priceMap[priceEventResponse.offersymb]= priceEventResponse
                    EventBus.getDefault().post(priceEventResponse)

                }
            },
                Consumer {
                    it.printStackTrace()
                })

    }

    fun getPriceMap(): ConcurrentHashMap<String, PriceEventResponse> {
        return priceMap
    }


    /**
     * Replaces the table that the connection callbacks empty and onMessage fills.
     */
    fun setPriceMap(priceMap: ConcurrentHashMap<String, PriceEventResponse>) {
        this.priceMap = priceMap
    }
}
