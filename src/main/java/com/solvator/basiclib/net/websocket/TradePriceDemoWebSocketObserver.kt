/*
 * Turns demo price messages from the websocket into per-symbol DemoPriceEventResponse events. Each
 * quote in a parsed message updates the matching symbol in OnlineOrderDataManager's demo map, is
 * posted on the default EventBus and is saved as the latest price for its symbol. Opening,
 * closing, failing and reconnecting all empty that saved price table so old quotes are not served.
 * Opening also posts a connect event, and reconnecting posts a connecting event.
 */
package com.solvator.basiclib.net.websocket

import android.annotation.SuppressLint

import com.solvator.basiclib.event.DemoPriceEventResponse
import com.solvator.basiclib.event.DemoSocketConnectingEvent
import com.solvator.basiclib.event.DemoSocketOnConnectEvent
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.net.model.newmodel.response.NewSymbolSocketPriceResponse
import com.solvator.basiclib.utils.StringUtils
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import java.util.concurrent.ConcurrentHashMap

import okhttp3.WebSocket

import org.greenrobot.eventbus.EventBus

class TradePriceDemoWebSocketObserver: FMWebSocketSubscriber() {

    /**
     * Latest quote per offersymb; setPriceMap can replace the whole map.
     */
    private var priceMap = ConcurrentHashMap<String, DemoPriceEventResponse>()

    override fun onError(t: Throwable) {
        super.onError(t)
        priceMap.clear()
    }

    override fun onClose() {
        super.onClose()
        priceMap.clear()
    }

    override fun onOpen(webSocket: WebSocket) {
        super.onOpen(webSocket)
        EventBus.getDefault().post(DemoSocketOnConnectEvent())
        priceMap.clear()
    }

    override fun onReconnect() {
        super.onReconnect()
        priceMap.clear()
        EventBus.getDefault().post(DemoSocketConnectingEvent())
    }

    @SuppressLint("CheckResult")
    override fun onMessage(text: String) {
        super.onMessage(text)
        // With no scheduler, just() delivers on the calling socket thread. An exception while
        // parsing or converting a number stops the rest of the quotes in this message and is only
        // printed.
        Observable.just(text)
            .subscribe(Consumer {
                val response = gson.fromJson(it, NewSymbolSocketPriceResponse::class.java)
                val quotes = response.quotes
                for (bean in quotes) {
                    val priceEventResponse = DemoPriceEventResponse()
                    priceEventResponse.ask = bean.ask.toString()
                    priceEventResponse.bid = bean.bid.toString()
                    priceEventResponse.lutime = bean.time
                    priceEventResponse.offersymb = bean.symbol
                    //先计算,然后再发送事件

                    // MT4Symbol 的 ask,bid 为 String 类型
                    val symbol =
                        OnlineOrderDataManager.getInstance().getDemoSymbolMap()[priceEventResponse.offersymb]
                    if (symbol != null) {
                        // The change is taken before ask is overwritten, because it needs the old
                        // price: an old ask "1.1050" and a new 1.1052 give about 0.0002. The new
                        // price is then stored formatted to the symbol's digits.
                        symbol.askChange = priceEventResponse.ask.toDouble() - symbol.ask.toDouble()
                        symbol.ask = StringUtils.getStringByDigits(priceEventResponse.ask, symbol.digits)
                        symbol.bidChange = priceEventResponse.bid.toDouble() - symbol.bid.toDouble()
                        symbol.bid = StringUtils.getStringByDigits(priceEventResponse.bid, symbol.digits)
                    }
                    // The event goes out before the map is updated, so a subscriber that runs
                    // right away and reads getPriceMap still sees the previous quote for this
                    // symbol.
                    EventBus.getDefault().post(priceEventResponse)
                    getPriceMap()[priceEventResponse.offersymb] = priceEventResponse
                }
            },
            Consumer {
                it.printStackTrace()
            })

    }

    fun getPriceMap(): ConcurrentHashMap<String, DemoPriceEventResponse> {
        return priceMap
    }

    fun setPriceMap(priceMap: ConcurrentHashMap<String, DemoPriceEventResponse>) {
        this.priceMap = priceMap
    }
}
