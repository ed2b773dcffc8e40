/*
 * Shows a symbol's sell and buy prices as two selectable styled text blocks, plus a spread line,
 * all read from the OnlineOrderDataManager symbol model. updateBidPrice and updateAskPrice store
 * the raw price in bidPrice or askPrice and render it through buildPriceSpan. A tap or selectSide
 * marks one block as selected and passes that side's stored price to listener. Prices must be
 * updated before a side is selected, or the listener and getPrice see null.
 */
package com.solvator.componenttrade.widget.trade

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.calculation.formatSpread
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.ViewSymbolPriceActionBinding

class SymbolPriceActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attach set to true, so the layout becomes this FrameLayout's child without an
     * addView call.
     */
    private val binding: ViewSymbolPriceActionBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_symbol_price_action, this, true)

    /**
     * Only the update methods set these; they stay null until then, or when the symbol has no
     * model.
     */
    private var bidPrice: String? = null
    private var askPrice: String? = null

    var listener: OnLeftOrRightClickListener? = null

    init {
        binding.leftPriceText.setOnClickListener { selectLeft() }
        binding.rightPriceText.setOnClickListener { selectRight() }
    }

    /**
     * Builds a small grey title line, then the price with its last three digits split. The first
     * two of those digits are large and coloured by change: below zero uses trade_color_e64b4b,
     * otherwise color_00b876. The last digit is small.
     */
    private fun buildPriceSpan(
        title: String,
        value: String?,
        change: Double
    ): SpanUtils {
        val priceSpan =
            SpanUtils()
                .append(title)
                .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                .setFontSize(ResUtils.pxOfRes(R.dimen.x24))
                .append("\n")
        // Only the first two parts are used, so any text after a second dot is dropped.
        val list = value?.split(".")
        if (list != null && list.size > 1) {
            priceSpan.append("${list[0]}.")
                .setFontSize(ResUtils.pxOfRes(R.dimen.x40))
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))

            // For example, "1.23456" gives "1." and "23" at x40, then "45" at x56 in colour, then
            // "6" at x40. With exactly three decimals, the first substring is empty.
            if (list[1].length > 2) {
                priceSpan.append(list[1].substring(0, list[1].length - 3))
                    .setFontSize(ResUtils.pxOfRes(R.dimen.x40))
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .append(list[1].substring(list[1].length - 3, list[1].length - 1))
                    .setFontSize(ResUtils.pxOfRes(R.dimen.x56))
                    .setForegroundColor(ResUtils.getColor(if (change < 0) R.color.trade_color_e64b4b else R.color.color_00b876))
                    .append(list[1].substring(list[1].length - 1, list[1].length))
                    .setFontSize(ResUtils.pxOfRes(R.dimen.x40))
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            } else {
                // One or two decimals are shown whole, large and coloured, and a single digit is
                // padded: "1.2" shows "1." and then "20".
                priceSpan.append(if (list[1].length == 1) list[1] + "0" else list[1])
                    .setFontSize(ResUtils.pxOfRes(R.dimen.x56))
                    .setForegroundColor(ResUtils.getColor(if (change < 0) R.color.trade_color_e64b4b else R.color.color_00b876))
            }
        } else if (TextUtils.isEmpty(value)) {
            priceSpan.append("----")
                .setFontSize(ResUtils.pxOfRes(R.dimen.x40))
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
        } else if (value != null && value.length >= 3) {
            priceSpan.append(value.substring(0, value.length - 3))
                .setFontSize(ResUtils.pxOfRes(R.dimen.x40))
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                .append(value.substring(value.length - 3, value.length - 1))
                .setFontSize(ResUtils.pxOfRes(R.dimen.x56))
                .setForegroundColor(ResUtils.getColor(if (change < 0) R.color.trade_color_e64b4b else R.color.color_00b876))
                .append(value.substring(value.length - 1, value.length))
                .setFontSize(ResUtils.pxOfRes(R.dimen.x40))
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
        }
        return priceSpan
    }

    /**
     * The left block is the sell side, so the listener gets isBuy false and the untrimmed bid.
     */
    private fun selectLeft() {
        binding.leftPriceText.isSelected = true
        binding.rightPriceText.isSelected = false
        listener?.onLeftOrRightClickListener(false, bidPrice)
    }

    private fun selectRight() {
        binding.leftPriceText.isSelected = false
        binding.rightPriceText.isSelected = true
        listener?.onLeftOrRightClickListener(true, askPrice)
    }

    /**
     * Trimmed, unlike the price the listener receives: true returns the bid, false returns the
     * ask.
     */
    fun getPrice(isSell: Boolean): String? {
        return (if (isSell) bidPrice else askPrice)?.trim()
    }

    interface OnLeftOrRightClickListener {
        fun onLeftOrRightClickListener(isBuy: Boolean, price: String?)
    }

    /**
     * true selects the left (sell) block and false the right (buy) block; either one fires
     * listener.
     */
    fun selectSide(isSell: Boolean) {
        when (isSell) {
            true -> selectLeft()
            false -> selectRight()
        }
    }

    fun updateMiddlePoint(symbol: String?) {
        val data = OnlineOrderDataManager.getInstance().getSymbolModel(symbol)
        binding.middlePointText.text = formatSpread(data)
    }

    /**
     * A missing model stores null, which renders "----". Its change falls back to 0.0, which picks
     * the non-negative colour.
     */
    fun updateBidPrice(symbol: String?) {
        val data = OnlineOrderDataManager.getInstance().getSymbolModel(symbol)
        bidPrice = data?.bid
        val priceSpan =
            buildPriceSpan(
                ResUtils.getString2(R.string.sell),
                bidPrice,
                data?.bidChange ?: 0.0
            )
        binding.leftPriceText.text = priceSpan.create()
    }

    /**
     * Works like updateBidPrice, but for the right block, using ask and askChange.
     */
    fun updateAskPrice(symbol: String?) {
        val data = OnlineOrderDataManager.getInstance().getSymbolModel(symbol)
        askPrice = data?.ask
        val priceSpan =
            buildPriceSpan(
                ResUtils.getString2(R.string.buy),
                askPrice,
                data?.askChange ?: 0.0
            )
        binding.rightPriceText.text = priceSpan.create()
    }
}
