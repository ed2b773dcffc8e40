/*
 * Receives price-socket text frames, parses each into a typed response and sends the results out
 * as EventBus events, updating cached quotes on the way. onMessage parses the envelope, turns its
 * data payload back into JSON and routes it by type to handleQuoteMessage or handleSignalMessage.
 * Each of those picks a poster by comparing the message identity with the logged-in account and
 * broker from UserManager. Quotes also rewrite ask and bid on entries of OnlineOrderDataManager's
 * symbol maps. The lifecycle callbacks clear the quote caches, and onOpen subscribes to account or
 * demo streams depending on login state.
 */
package com.solvator.basiclib.net.websocket

import android.annotation.SuppressLint

import com.blankj.utilcode.util.Utils
import com.solvator.basiclib.R
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.event.CustomListFailedEvent
import com.solvator.basiclib.event.DemoPriceEventResponse
import com.solvator.basiclib.event.OrderDataChange
import com.solvator.basiclib.event.ShowSocketConnectingProgressEvent
import com.solvator.basiclib.event.SocketOnConnectEvent
import com.solvator.basiclib.event.SocketOnDisconnectEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.NewSocketSignalResponse
import com.solvator.basiclib.net.model.newmodel.response.NewSymbolSocketPriceResponse
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionErrorResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.SignalEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.TradeSignalResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.UserPriceEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.UserSignalEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.UserTradeSignalResponse
import com.solvator.basiclib.net.model.socketmodel.MessageType
import com.solvator.basiclib.net.model.socketmodel.WebSocketResponse
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.utils.ActivityTools
import com.solvator.basiclib.utils.StringUtils
import com.google.gson.Gson

import io.reactivex.Observable

import java.util.concurrent.ConcurrentHashMap

import okhttp3.WebSocket

import org.greenrobot.eventbus.EventBus

import retrofit2.HttpException

class WebSocketObserver : FMWebSocketSubscriber() {

    /**
     * One instance is reused for every account signal: handleSignalMessage calls reset() and sets
     * its fields before each post, so any subscriber that holds on to it sees the values of later
     * signals.
     */
    val orderDataChange = OrderDataChange()

    // key is symbol name
    var priceResponses = ConcurrentHashMap<String, PriceEventResponse>()
    /**
     * Holds the last DemoPriceEventResponse per symbol from postDemoQuotes; a newer quote for the
     * same symbol replaces the older one.
     */
    var demoPriceResponses = ConcurrentHashMap<String, DemoPriceEventResponse>()

    override fun onClose() {
        super.onClose()
        FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "Price关闭")
        // Cached quotes are dropped so that prices from the closed connection are not read
        // afterwards.
        priceResponses.clear()
        demoPriceResponses.clear()
    }

    @SuppressLint("CheckResult")
    override fun onMessage(text: String) {
        super.onMessage(text)
        // Observable.just with no scheduler runs the parse on the calling thread. The error
        // consumer catches JSON or routing failures, so a malformed frame is printed and dropped
        // instead of escaping onMessage.
        Observable.just(text).subscribe({
            val response = gson.fromJson(it, WebSocketResponse::class.java)
            // The payload goes back to a JSON string so that each handler can parse it into its
            // own response class, for example NewSymbolSocketPriceResponse for quotes.
            val data = gson.toJson(response.data)
            // A type other than quote, signal or status matches no branch and is dropped silently.
            when (response.type) {
                MessageType.MessageType_Quote.value -> handleQuoteMessage(data)
                MessageType.MessageType_Signal.value -> handleSignalMessage(data)
                // status messages are ignored
                MessageType.MessageType_Status.value -> {
                }
            }
        }, {
            it.printStackTrace()
        })
    }

    /**
     * Only priceResponses is cleared here and demoPriceResponses is left as it is. A logged-in
     * user gets quote and signal subscriptions for their broker and account, and anyone else gets
     * demo quotes only. SocketOnConnectEvent is posted after subscribing.
     */
    override fun onOpen(webSocket: WebSocket) {
        super.onOpen(webSocket)
        FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "Price连接成功")
        ActivityTools.playSound(Utils.getApp(), R.raw.socket_io_connect)
        priceResponses.clear()
        if (UserManager.isLoggedIn()) {
            subscribeQuote(UserManager.getBrokerId(), UserManager.getAccountNumber())
            subscribeSignal(UserManager.getBrokerId(), UserManager.getAccountNumber())
        } else {
            subscribeDemo()
        }
        EventBus.getDefault().post(SocketOnConnectEvent())
    }

    override fun onDispose() {
        super.onDispose()
        FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "Price重连")
        priceResponses.clear()
        demoPriceResponses.clear()
        // After both caches are cleared, ShowSocketConnectingProgressEvent is posted.
        EventBus.getDefault().post(ShowSocketConnectingProgressEvent())
    }

    /**
     * Posts SocketOnDisconnectEvent and then a CustomListFailedEvent carrying the
     * server_connect_err string. For an HttpException it also reads the error body as
     * OrderPositionErrorResponse, only for logging.
     */
    override fun onError(e: Throwable) {
        super.onError(e)
        FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "Price异常:${e.message}")
        priceResponses.clear()
        demoPriceResponses.clear()
        EventBus.getDefault().post(SocketOnDisconnectEvent())
        val errorEvent = CustomListFailedEvent()
        val serverErr = ResUtils.getString(R.string.server_connect_err)
        errorEvent.msg = serverErr
        EventBus.getDefault().post(errorEvent)
        if (e is HttpException) {
            // Any failure while reading or parsing the body, including a missing body, is caught
            // and printed here, so the error details never leave onError.
            try {
                val data = e.response()?.errorBody()?.string()
                val response = Gson().fromJson(data, OrderPositionErrorResponse::class.java)
                FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "Price异常code==${response.code}==${response.status}==${response.detail}")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Quotes fall into three cases by identity. Demo quotes always update the demo path, and when
     * nobody is logged in they also feed the main price path. Quotes whose account and broker both
     * equal the logged-in user's feed the main path. Anything else goes to postUserQuotes.
     * Example: logged out with isDemo true runs postPriceQuotes and then postDemoQuotes, while
     * logged in it runs only postDemoQuotes.
     */
    private fun handleQuoteMessage(data: String) {
        val response = gson.fromJson(data, NewSymbolSocketPriceResponse::class.java)
        if (response?.identity?.isDemo == true) {//模拟账号
            if (UserManager.isLoggedIn().not()) postPriceQuotes(response)
            postDemoQuotes(response)
        } else if (response?.identity?.account == UserManager.getAccountNumber() && response.identity?.brokerID == UserManager.getBrokerId()) {
            postPriceQuotes(response)
        } else {
            postUserQuotes(response)
        }
    }

    /**
     * For the logged-in account, a message with tradeSignal posts only TradeSignalResponse, or
     * nothing when its action is null. Without tradeSignal, the asset figures go out through
     * orderDataChange, followed by SignalEventResponse. Signals for other accounts are handed to
     * postUserSignal.
     */
    private fun handleSignalMessage(data: String) {
        val response = gson.fromJson(data, NewSocketSignalResponse::class.java)
        if (response?.identity?.account == UserManager.getAccountNumber() && response.identity?.brokerID == UserManager.getBrokerId()) {
            if (response.tradeSignal != null) {
                val action = response.tradeSignal?.action ?: return
                EventBus.getDefault().post(TradeSignalResponse(action))
            } else {
                val signalEventResponse = SignalEventResponse(response)
                val transactionData = response.asset
                transactionData?.run {
                    orderDataChange.reset()
                    orderDataChange.setData(OrderDataChange.WitchData.canUseMargin, marginFree)
                    orderDataChange.setData(OrderDataChange.WitchData.usedMargin, margin)
                    orderDataChange.setData(OrderDataChange.WitchData.balance, this.balance)
                    // totalProfit is the sum of the two profit fields, for example profit 12.5 and
                    // grossProfit -2.5 give 10.0. openProfit and floatProfit each carry one of
                    // them alone.
                    orderDataChange.setData(OrderDataChange.WitchData.totalProfit, profit + grossProfit)
                    orderDataChange.setData(OrderDataChange.WitchData.netValue, equity)
                    orderDataChange.setData(OrderDataChange.WitchData.openProfit, grossProfit)
                    orderDataChange.setData(OrderDataChange.WitchData.floatProfit, profit)
                    orderDataChange.volume = this.volume
                    EventBus.getDefault().post(orderDataChange)
                }
                // This is posted even when asset is null, and when asset is present it comes after
                // the orderDataChange event.
                EventBus.getDefault().post(signalEventResponse)
            }
        } else {
            postUserSignal(response)
        }
    }

    /**
     * Tags the event with the sender's broker and account, falling back to -1 and an empty string
     * when identity is missing.
     */
    private fun postUserSignal(response: NewSocketSignalResponse) {
        val tradeSignal = response.tradeSignal
        if (tradeSignal != null) {
            EventBus.getDefault().post(UserTradeSignalResponse(tradeSignal.action, response.identity?.brokerID
                    ?: -1, response.identity?.account ?: ""))
        } else {
            EventBus.getDefault().post(UserSignalEventResponse(response))
        }
    }

    /**
     * For each quote, the old ask and bid on the matching mt4SymbolMap and symbolMap entries yield
     * askChange and bidChange. The old values are then replaced by the new prices, formatted to
     * the symbol's digits. Example: a stored ask of 1.1000 and a new ask of 1.1003 give askChange
     * of about 0.0003. A symbol missing from a map is skipped for that map but is still cached and
     * posted.
     */
    private fun postPriceQuotes(response: NewSymbolSocketPriceResponse) {
        response.quotes.run {
            forEach {
                val eventResponse = PriceEventResponse()
                eventResponse.ask = it.ask.toString()
                eventResponse.bid = it.bid.toString()
                eventResponse.lutime = it.time
                eventResponse.offersymb = it.symbol
                val mt4symbol = OnlineOrderDataManager.getInstance().mt4SymbolMap[eventResponse.offersymb]
                mt4symbol?.run {
                    // The change must be computed before ask is overwritten on the next line; in
                    // the other order it would compare the new price with itself.
                    askChange = eventResponse.ask.toDouble() - this.ask.toDouble()
                    this.ask = StringUtils.getStringByDigits(eventResponse.ask, this.digits)
                    bidChange = eventResponse.bid.toDouble() - this.bid.toDouble()
                    this.bid = StringUtils.getStringByDigits(eventResponse.bid, this.digits)
                }
                val symbol = OnlineOrderDataManager.getInstance().symbolMap[eventResponse.offersymb]
                symbol?.run {
                    askChange = eventResponse.ask.toDouble() - this.ask.toDouble()
                    this.ask = StringUtils.getStringByDigits(eventResponse.ask, this.digits)
                    bidChange = eventResponse.bid.toDouble() - this.bid.toDouble()
                    this.bid = StringUtils.getStringByDigits(eventResponse.bid, this.digits)
                }
                // This replaces any earlier quote for the same symbol.
                priceResponses[eventResponse.offersymb] = eventResponse
                EventBus.getDefault().post(eventResponse)
            }
        }
    }

    /**
     * A null response or null quotes posts nothing. Unlike the other posters, this one updates no
     * symbol map or cache; it only tags each event with the sender's account and broker.
     */
    private fun postUserQuotes(response: NewSymbolSocketPriceResponse?) {
        response?.run {
            quotes?.forEach {
                val priceEvent = UserPriceEventResponse()
                priceEvent.ask = it.ask.toString()
                priceEvent.bid = it.bid.toString()
                priceEvent.lutime = it.time
                priceEvent.offersymb = it.symbol
                priceEvent.mt4Account = identity?.account ?: ""
                priceEvent.brokerId = identity?.brokerID ?: -1
                EventBus.getDefault().post(priceEvent)
            }
        }
    }

    /**
     * This does the same update as postPriceQuotes but against demoSymbolMap only. Here the event
     * is posted before demoPriceResponses is updated.
     */
    private fun postDemoQuotes(response: NewSymbolSocketPriceResponse) {
        response.quotes.run {
            forEach {
                val eventResponse = DemoPriceEventResponse()
                eventResponse.ask = it.ask.toString()
                eventResponse.bid = it.bid.toString()
                eventResponse.lutime = it.time
                eventResponse.offersymb = it.symbol
                val mt4symbol = OnlineOrderDataManager.getInstance().demoSymbolMap[eventResponse.offersymb]
                mt4symbol?.run {
                    askChange = eventResponse.ask.toDouble() - this.ask.toDouble()
                    this.ask = StringUtils.getStringByDigits(eventResponse.ask, this.digits)
                    bidChange = eventResponse.bid.toDouble() - this.bid.toDouble()
                    this.bid = StringUtils.getStringByDigits(eventResponse.bid, this.digits)
                }
                EventBus.getDefault().post(eventResponse)
                demoPriceResponses[eventResponse.offersymb] = eventResponse
            }
        }
    }
}
