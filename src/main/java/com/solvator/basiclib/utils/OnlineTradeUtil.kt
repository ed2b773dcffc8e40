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
        var price = parseToDouble(order.getCLOSE_PRICE())
        if (mode != 0) {
            val symbol = OnlineOrderDataManager.getInstance().mt4SymbolMap?.get(order.getSYMBOL())
            val quote = if (symbol == null) 0.0 else parseToDouble(if (buy) symbol.bid else symbol.ask)
            if (quote > 0) price = quote
        }
        val factor = 10.0.pow(order.getDIGITS() - 1)
        val open = parseToDouble(order.getOPEN_PRICE())
        val point = if (buy) (price - open) * factor else (open - price) * factor
        return DoubleUtil.formatDecimal(point, 1)
    }

    /**
     * The price a held order would close at now, from its symbol's quote in the new-trade symbol
     * list: the bid for a buy, the ask for a sell; empty while the symbol is not quoted.
     */
    @JvmStatic
    fun getCurrentPrice(context: Context?, order: com.solvator.basiclib.net.model.newmodel.response.TraderOrderItem, type: Int): String =
        closePrice(OnlineOrderDataManager.getInstance().symbolMap?.get(order.SYMBOL), order.isBuy)

    /** As [getCurrentPrice], from the MT4 symbol list. */
    @JvmStatic
    fun getMT4CurrentPrice(context: Context?, order: com.solvator.basiclib.net.model.newmodel.response.TraderOrderItem, type: Int): String =
        closePrice(OnlineOrderDataManager.getInstance().mt4SymbolMap?.get(order.SYMBOL), order.isBuy)

    private fun closePrice(symbol: com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel?, isBuy: Boolean): String {
        val price = (if (isBuy) symbol?.bid else symbol?.ask) ?: return ""
        return if (symbol!!.digits > 0) StringUtils.getStringByDigits(price, symbol.digits) else price
    }

    @JvmStatic
    fun isBuy(order: com.solvator.basiclib.net.model.newmodel.response.TraderOrderItem): Boolean = order.isBuy

    @JvmStatic
    fun getSymbolFromName(name: String?): com.solvator.basiclib.data.viewmodel.symbol.Symbol? =
        OnlineOrderDataManager.getInstance().symbolMap?.get(name)

    @JvmStatic
    fun getMT4SymbolFromName(name: String?): com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol? =
        OnlineOrderDataManager.getInstance().mt4SymbolMap?.get(name)

    /**
     * Whether the lots in [lots] lie within the symbol's minimum and maximum (a bound of 0 is not
     * checked); otherwise the field shows why and false is returned.
     */
    @JvmStatic
    fun shoushuCheck(symbol: com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel?, lots: com.solvator.basiclib.widget.editText.EditTextWithControl): Boolean {
        val value = lots.value
        val error = when {
            value <= 0 || (symbol != null && symbol.minNum > 0 && value < symbol.minNum) -> R.string.error_min_shoushu
            symbol != null && symbol.maxNum > 0 && value > symbol.maxNum -> R.string.error_max_shoushu
            else -> return true
        }
        lots.setError(lots.context.getString(error))
        lots.showError()
        return false
    }

    /**
     * Bounds for an open order's stop loss and take profit, from the price it closes at now (the
     * bid for a buy, the ask for a sell): a buy's take profit above it and stop loss below it, a
     * sell's the other way. Each hint shows its bound and keeps it for [checkStopLimit].
     */
    @JvmStatic
    fun setOrderStopLoseWin(symbol: com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel, hintTp: android.widget.TextView?, hintSl: android.widget.TextView?,
                            etSl: com.solvator.basiclib.widget.editText.EditTextWithControl?, etTp: com.solvator.basiclib.widget.editText.EditTextWithControl?, isBuy: Boolean) {
        setStopBounds(parseToDouble(if (isBuy) symbol.bid else symbol.ask), symbol.digits, hintTp, hintSl, etSl, etTp, isBuy)
    }

    /** As [setOrderStopLoseWin] for a pending order, from the price it opens at. */
    @JvmStatic
    fun setGuadanStopLoseWin(symbol: com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel, openPrice: Double?, hintTp: android.widget.TextView?, hintSl: android.widget.TextView?,
                             etSl: com.solvator.basiclib.widget.editText.EditTextWithControl?, etTp: com.solvator.basiclib.widget.editText.EditTextWithControl?, isBuy: Boolean) {
        setStopBounds(openPrice ?: 0.0, symbol.digits, hintTp, hintSl, etSl, etTp, isBuy)
    }

    private fun setStopBounds(price: Double, digits: Int, hintTp: android.widget.TextView?, hintSl: android.widget.TextView?,
                              etSl: com.solvator.basiclib.widget.editText.EditTextWithControl?, etTp: com.solvator.basiclib.widget.editText.EditTextWithControl?, isBuy: Boolean) {
        val bound = StringUtils.getStringByDigits(price, digits)
        // the tag holds the bound and whether a value must lie above it
        hintTp?.text = (if (isBuy) "> " else "< ") + bound
        hintTp?.tag = Pair(price, isBuy)
        hintSl?.text = (if (isBuy) "< " else "> ") + bound
        hintSl?.tag = Pair(price, !isBuy)
        etSl?.setDigits(digits)
        etTp?.setDigits(digits)
    }

    /**
     * Whether the stop loss and take profit entered lie beyond the bounds their hints keep (0, not
     * set, always does); a field out of bounds shows why.
     */
    @JvmStatic
    fun checkStopLimit(etSl: com.solvator.basiclib.widget.editText.EditTextWithControl, etTp: com.solvator.basiclib.widget.editText.EditTextWithControl,
                       hintTp: android.widget.TextView?, hintSl: android.widget.TextView?, isPendingOrder: Boolean): Boolean {
        fun fits(field: com.solvator.basiclib.widget.editText.EditTextWithControl, hint: android.widget.TextView?, error: Int): Boolean {
            val value = field.value
            @Suppress("UNCHECKED_CAST")
            val bound = hint?.tag as? Pair<Double, Boolean>
            if (value == 0.0 || bound == null || (if (bound.second) value > bound.first else value < bound.first)) {
                return true
            }
            field.setError(field.context.getString(error))
            field.showError()
            return false
        }
        val slFits = fits(etSl, hintSl, R.string.error_stop_lose)
        return fits(etTp, hintTp, R.string.error_stop_win) && slFits
    }
}
