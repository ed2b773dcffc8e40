package com.solvator.basiclib.utils

import com.solvator.basiclib.manager.OnlineOrderDataManager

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
}
