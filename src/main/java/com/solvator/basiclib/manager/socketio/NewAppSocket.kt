package com.solvator.basiclib.manager.socketio

import com.solvator.basiclib.config.Config
import com.solvator.basiclib.di.module.NetworkModule
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.websocket.FMWebSocketSubscriber
import com.solvator.basiclib.net.websocket.TradePriceDemoWebSocketObserver
import com.solvator.basiclib.net.websocket.TradePriceWebSocketObserver
import com.solvator.basiclib.net.websocket.TradeSignalWebSocketObserver
import com.solvator.basiclib.net.websocket.WebSocketObserver
import com.solvator.basiclib.event.DemoPriceEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.ConcurrentHashMap

/**
 * The trade websocket (`Config.getOnlineWsUrl()`): one connection whose open and close every observer
 * receives — quotes and order data ([Manager.handler], which reads every frame), account prices
 * ([Manager.getSocket]), both price maps ([Manager.getAppSocket]) and signals ([Manager.socketIO]).
 */
class NewAppSocket {

    class Manager {
        /** Quotes, signals and order data of the current account. */
        var handler: WebSocketObserver? = null
            private set

        /** Signal subscriptions. */
        var socketIO: TradeSignalWebSocketObserver? = null
            private set

        private var priceObserver: TradePriceWebSocketObserver? = null
        private var demoObserver: TradePriceDemoWebSocketObserver? = null
        private var webSocket: WebSocket? = null
        /** The listener of the current connection; a connection closed or replaced since tells nothing. */
        private var listener: WebSocketListener? = null

        /** True while the connection is open. */
        @Volatile
        var isConnectedServer = false
            private set

        /** The subscriber that sends the account's subscriptions. */
        @get:JvmName("subscriberOrNull")
        val subscriber: FMWebSocketSubscriber?
            get() = priceObserver

        fun getSubscriber(): FMWebSocketSubscriber? = priceObserver

        fun getWebSocketSubscriber(): FMWebSocketSubscriber? = priceObserver

        fun getSocket(): TradePriceWebSocketObserver? = priceObserver

        fun getTradePriceObserver(): TradePriceWebSocketObserver? = priceObserver

        /** The latest quotes of both price streams, by symbol; null before the first [connect]. */
        fun getAppSocket(): AppSocket? = if (priceObserver == null && demoObserver == null) null else AppSocket()

        inner class AppSocket {
            fun getPriceMap(): ConcurrentHashMap<String, PriceEventResponse> = priceObserver?.getPriceMap() ?: ConcurrentHashMap()

            fun getDemoPriceMap(): ConcurrentHashMap<String, DemoPriceEventResponse> = demoObserver?.getPriceMap() ?: ConcurrentHashMap()
        }

        fun isConnected(): Boolean = isConnectedServer

        fun isLoggedIn(): Boolean = UserManager.isLoggedIn()

        /**
         * Opens the connection unless one is open or opening.
         */
        @Synchronized
        fun connect() {
            if (webSocket != null) return
            val observers: List<WebSocketListener> = listOf(WebSocketObserver(), TradePriceWebSocketObserver(),
                TradePriceDemoWebSocketObserver(), TradeSignalWebSocketObserver())
            handler = observers[0] as WebSocketObserver
            priceObserver = observers[1] as TradePriceWebSocketObserver
            demoObserver = observers[2] as TradePriceDemoWebSocketObserver
            socketIO = observers[3] as TradeSignalWebSocketObserver
            // one connection: the price observers hold the quotes the handler reads from its frames
            priceObserver!!.setPriceMap(handler!!.priceResponses)
            demoObserver!!.setPriceMap(handler!!.demoPriceResponses)
            val request = Request.Builder().url(Config.getOnlineWsUrl()).apply {
                NetworkModule.commonHeaders.forEach { (key, value) -> header(key, value) }
            }.build()
            // without the REST client's interceptors: their "Connection: close" would undo the websocket upgrade
            val fanOut = FanOutListener(observers)
            listener = fanOut
            webSocket = HttpManager.getInstance().okHttpClient.newBuilder().apply { interceptors().clear() }.build()
                .newWebSocket(request, fanOut)
        }

        @Synchronized
        fun disconnect() {
            val observers = listOfNotNull(handler, priceObserver, demoObserver, socketIO)
            val opening = if (isConnectedServer) null else webSocket
            webSocket = null
            listener = null
            isConnectedServer = false
            // an open socket is closed normally by its observers' dispose; one not yet open is cancelled once
            // it is no longer current, so its failure reaches no observer
            opening?.cancel()
            observers.forEach { it.dispose() }
        }

        @JvmOverloads
        fun reconnect(force: Boolean = true) {
            if (!force && isConnectedServer) return
            disconnect()
            connect()
        }

        fun restartSocket() = reconnect(true)

        /**
         * The connection failed: it is dropped, and the next [connect] opens a new one.
         */
        @Synchronized
        fun handleSocketError() {
            webSocket = null
            isConnectedServer = false
        }

        /**
         * Hands each event of the connection to every observer.
         */
        private inner class FanOutListener(private val observers: List<WebSocketListener>) : WebSocketListener() {
            private val current get() = listener === this

            override fun onOpen(webSocket: WebSocket, response: Response) {
                if (!current) return
                isConnectedServer = true
                observers.forEach { it.onOpen(webSocket, response) }
            }

            /** Frames name their type (quote, signal, status): the handler routes them to their events. */
            override fun onMessage(webSocket: WebSocket, text: String) {
                if (current) observers[0].onMessage(webSocket, text)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(code, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                if (!current) return
                isConnectedServer = false
                observers.forEach { it.onClosed(webSocket, code, reason) }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                if (!current) return
                isConnectedServer = false
                observers.forEach { it.onFailure(webSocket, t, response) }
            }
        }

        /** The single manager, under the names its callers use. */
        object SocketManagerHolder {
            @JvmStatic
            fun getInstance(): Manager = instance
        }

        companion object {
            @JvmField
            val instance = Manager()

            fun getInstance(): Manager = instance

            fun getSocketHolder(): Manager = instance

            fun newInstance(): Manager = instance

            fun get(): Manager = instance
        }
    }

    companion object {
        @JvmField
        val instance = Manager.instance
    }
}
