package com.solvator.basiclib.utils

import android.content.Context
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import kotlin.math.pow

/**
 * Trade helpers for MT4 orders.
 */
object OnlineTradeUtil {

    /**
     * The rate that turns an amount in [currency] into USD, read from the quoted MT4 symbols
     * ("USD/XXX" divides, "XXX/USD" multiplies); [type] "B" reads the bid, otherwise the ask.
     * USD, or a currency with no quoted pair, gives 1.
     */
    @JvmStatic
    fun getExchangeMT4(symbolName: String?, currency: String?, type: String): Double {
        if (currency.isNullOrEmpty() || currency == "USD") return 1.0
        val symbols = OnlineOrderDataManager.getInstance().mt4SymbolMap
        fun price(base: String, quote: String): Double? {
            val symbol = symbols["$base/$quote"] ?: symbols["$base$quote"] ?: return null
            val value = parseToDouble(if (type == "B") symbol.bid else symbol.ask)
            return if (value > 0) value else null
        }
        price("USD", currency)?.let { return 1.0 / it }
        price(currency, "USD")?.let { return it }
        return 1.0
    }

    /** Buy orders (cmd 0, 2, 4) close at the bid, the others at the ask. */
    private fun isBuyCmd(cmd: Int): Boolean = cmd == 0 || cmd == 2 || cmd == 4

    /**
     * Pips the order has moved with the quote: (bid - open) for a buy, (open - ask) for a sell,
     * scaled by 10^(digits - 1).
     */
    @JvmStatic
    fun getPoint(order: OrderPositionResponse.TradePositionOrder, price: PriceEventResponse): Double {
        val factor = 10.0.pow(order.digits - 1)
        return if (isBuyCmd(order.cmd)) {
            (DoubleUtil.parseDouble(price.bid) - order.openPrice) * factor
        } else {
            (order.openPrice - DoubleUtil.parseDouble(price.ask)) * factor
        }
    }

    /**
     * The price the order would close at now, with the order's digits: the bid for a buy, the ask
     * for a sell.
     */
    @JvmStatic
    fun getCurrentPrice(order: OrderPositionResponse.TradePositionOrder, isBuy: Boolean, type: Int): String {
        val price = if (isBuy) order.bid else order.ask
        return if (order.digits > 0) StringUtils.getStringByDigits(price, order.digits) else price ?: ""
    }

    /** The change of the price [getCurrentPrice] reads: the bid change for a buy, the ask change for a sell. */
    @JvmStatic
    fun getCurrentPriceExchange(order: OrderPositionResponse.TradePositionOrder, type: Int): Double {
        return if (isBuyCmd(order.cmd)) order.bidChange else order.askChange
    }

    /** The current price followed by an arrow for the direction of its last change. */
    @JvmStatic
    fun getCurrentPriceWithIcon(context: Context?, isBuy: Boolean, order: OrderPositionResponse.TradePositionOrder, type: Int): CharSequence {
        val change = if (isBuy) order.bidChange else order.askChange
        return SpanUtils()
            .append(getCurrentPrice(order, isBuy, type))
            .appendImage(if (change >= 0) R.mipmap.ic_price_up else R.mipmap.ic_price_down, SpanUtils.ALIGN_CENTER)
            .create()
    }

    @JvmStatic
    fun getCurrentPriceWithIcon(context: Context?, order: OrderPositionResponse.TradePositionOrder, type: Int): CharSequence =
        getCurrentPriceWithIcon(context, isBuyCmd(order.cmd), order, type)

    /**
     * The market price a pending order waits for: the ask for a buy limit or stop, the bid for a
     * sell limit or stop.
     */
    @JvmStatic
    fun getCurrentPricePending(context: Context?, order: OrderPositionResponse.TradePositionOrder, type: Int): CharSequence =
        getCurrentPrice(order, !isBuyCmd(order.cmd), type)

    /**
     * The pips of a followed order as text with one decimal. [mode] 0 (a closed order) measures
     * to its close price; otherwise to the current quote of its symbol (bid for a buy, ask for a
     * sell), or the close price while no quote is known.
     */
    @JvmStatic
    fun getPointString(order: com.solvator.basiclib.net.model.oldmodel.FollowTraderOrderItem, mode: Int): String {
        val buy = isBuyCmd(order.getCMD())
        var price = order.getCLOSE_PRICE()
        if (mode != 0) {
            val symbol = OnlineOrderDataManager.getInstance().mt4SymbolMap?.get(order.getSYMBOL())
            val quote = if (symbol == null) 0.0 else parseToDouble(if (buy) symbol.bid else symbol.ask)
            if (quote > 0) price = quote
        }
        val factor = 10.0.pow(order.getDIGITS() - 1)
        val point = if (buy) (price - order.getOPEN_PRICE()) * factor else (order.getOPEN_PRICE() - price) * factor
        return DoubleUtil.formatDecimal(point, 1)
    }
}
