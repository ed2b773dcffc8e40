/*
 * Picks which quote side to show for an order and measures how far the market has moved from an
 * open price, in points. Each method branches on isBuy and, for prices, on orderType, then formats
 * the chosen string through StringUtils or SpannableUtil.
 */
package com.solvator.basiclib.utils

import android.content.Context
import android.text.SpannableString

object OnlineTradeUtils {
    fun getCurrentPrice(ask: String, bid: String, isBuy: Boolean, digits: Int, orderType: Int): String? {

        // Order type 2 takes the same side as the order (ask for buys, bid for sells); any other
        // type takes the opposite side (bid for buys, ask for sells).
        return if (isBuy) {
            if (orderType == 2)
                StringUtils.getStringByDigits(if (isBuy) ask else bid, digits)
            else
                StringUtils.getStringByDigits(bid, digits)
        } else {
            if (orderType == 2) {
                StringUtils.getStringByDigits(if (isBuy) ask else bid, digits)
            } else
                StringUtils.getStringByDigits(ask, digits)
        }
    }

    /**
     * 带小icon的当前价格
     */
    fun getCurrentPriceWithIcon(mContext: Context?, ask: String, bid: String, exChange: Double, isBuy: Boolean, digits: Int, orderType: Int): SpannableString? {

        // Uses the same side choice as getCurrentPrice, and passes the formatted price with
        // exChange on to build the icon text.
        return if (isBuy) {
            if (orderType == 2)
                SpannableUtil.getOnlinePriceStringWithIcon(mContext, StringUtils.getStringByDigits(ask, digits), exChange)
            else
                SpannableUtil.getOnlinePriceStringWithIcon(mContext, StringUtils.getStringByDigits(bid, digits), exChange)
        } else {
            if (orderType == 2) {
                SpannableUtil.getOnlinePriceStringWithIcon(mContext, StringUtils.getStringByDigits(bid, digits), exChange)
            } else
                SpannableUtil.getOnlinePriceStringWithIcon(mContext, StringUtils.getStringByDigits(ask, digits), exChange)
        }
    }

    /**
     * 根据返回的Ask/Bid以及开仓价，计算两者之间的点数差值
     */
    fun getPoint(ask: String, bid: String, isBuy: Boolean, digits: Int, openPrice: Double): Double {
        val markerPrice: Double = if (isBuy) {
            DoubleUtil.parseDouble(bid)
        } else {
            DoubleUtil.parseDouble(ask)
        }
        // Scale factor for the price difference: digits 5 gives 10^4 = 10000, and digits 3 gives
        // 100.
        val point = Math.pow(10.0, digits.toDouble() - 1.0)
        // Buys pass (market, open) to ArithUtils.sub and sells pass (open, market), and the result
        // is then scaled by point.
        return if (isBuy) {
            ArithUtils.mul(ArithUtils.sub(markerPrice, openPrice), point)
        } else {
            ArithUtils.mul(ArithUtils.sub(openPrice, markerPrice), point)
        }
    }
}
