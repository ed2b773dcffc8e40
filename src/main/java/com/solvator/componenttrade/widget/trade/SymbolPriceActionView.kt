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

    private val binding: ViewSymbolPriceActionBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_symbol_price_action, this, true)

    private var bidPrice: String? = null
    private var askPrice: String? = null

    private var price: String? = null

    var listener: OnLeftOrRightClickListener? = null

    init {
        binding.leftPriceTextV.setOnClickListener { selectLeft() }
        binding.rightPriceTextV.setOnClickListener { selectRight() }
    }

    /**
     * Builds a two-line label: the title, then the price with its last digits enlarged. The color
     * follows the sign of change: below zero uses trade_color_e64b4b, and zero or above uses
     * color_00b876.
     */
    private fun buildPriceSpan(
        title: String,
        value: String?,
        change: Double
    ): SpanUtils {
        val priceSpan =
            SpanUtils()
                .a(title)
                .G(ResUtils.getColor(R.color.color_999999))
                .D(ResUtils.pxOfRes(R.dimen.x24))
                .a("\n")
        val list = value?.split(".")
        if (list != null && list.size > 1) {
            priceSpan.a("${list[0]}.")
                .D(ResUtils.pxOfRes(R.dimen.x40))
                .G(ResUtils.getColor(R.color.color_333333))

            // Of the last three fraction digits, the first two are enlarged and colored and the
            // last stays small. For example, "1.23456" shows "1.", "23", then "45" large, then
            // "6".
            if (list[1].length > 2) {
                priceSpan.a(list[1].substring(0, list[1].length - 3))
                    .D(ResUtils.pxOfRes(R.dimen.x40))
                    .G(ResUtils.getColor(R.color.color_333333))
                    .a(list[1].substring(list[1].length - 3, list[1].length - 1))
                    .D(ResUtils.pxOfRes(R.dimen.x56))
                    .G(ResUtils.getColor(if (change < 0) R.color.trade_color_e64b4b else R.color.color_00b876))
                    .a(list[1].substring(list[1].length - 1, list[1].length))
                    .D(ResUtils.pxOfRes(R.dimen.x40))
                    .G(ResUtils.getColor(R.color.color_333333))
            } else {
                // A fraction of one or two digits is enlarged whole. A single digit is padded, so
                // "1.5" shows "1." then "50".
                priceSpan.a(if (list[1].length == 1) list[1] + "0" else list[1])
                    .D(ResUtils.pxOfRes(R.dimen.x56))
                    .G(ResUtils.getColor(if (change < 0) R.color.trade_color_e64b4b else R.color.color_00b876))
            }
        } else if (TextUtils.isEmpty(value)) {
            priceSpan.a("----")
                .D(ResUtils.pxOfRes(R.dimen.x40))
                .G(ResUtils.getColor(R.color.color_333333))
        } else if (value != null && value.length >= 3) {
            priceSpan.a(value.substring(0, value.length - 3))
                .D(ResUtils.pxOfRes(R.dimen.x40))
                .G(ResUtils.getColor(R.color.color_333333))
                .a(value.substring(value.length - 3, value.length - 1))
                .D(ResUtils.pxOfRes(R.dimen.x56))
                .G(ResUtils.getColor(if (change < 0) R.color.trade_color_e64b4b else R.color.color_00b876))
                .a(value.substring(value.length - 1, value.length))
                .D(ResUtils.pxOfRes(R.dimen.x40))
                .G(ResUtils.getColor(R.color.color_333333))
        }
        return priceSpan
    }

    private fun selectLeft() {
        binding.leftPriceTextV.isSelected = true
        binding.rightPriceTextV.isSelected = false
        // The left side always reports isBuy = false, and the right side reports true.
        listener?.onLeftOrRightClickListener(false, price)
    }

    private fun selectRight() {
        binding.leftPriceTextV.isSelected = false
        binding.rightPriceTextV.isSelected = true
        listener?.onLeftOrRightClickListener(true, price)
    }

    /**
     * Returns a trimmed copy of the price stored by the last update call. It is null before that
     * call, or when the symbol had no model.
     */
    fun getPrice(isBuy: Boolean): String? {
        return (if (isBuy) bidPrice else askPrice)?.trim()
    }

    interface OnLeftOrRightClickListener {
        fun onLeftOrRightClickListener(isBuy: Boolean, price: String?)
    }

    /**
     * isSell = true selects the left side and false selects the right. Both paths notify the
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
        binding.middlePointTextV.text = data.formatSpread()
    }

    fun updateBidPrice(symbol: String?) {
        val data = OnlineOrderDataManager.getInstance().getSymbolModel(symbol)
        // If there is no symbol model, a null price is stored. The label then shows "----", and
        // the change falls back to 0.0, which takes the non-negative color.
        bidPrice = data?.bid
        val priceSpan =
            buildPriceSpan(
                ResUtils.getString2(R.string.sell),
                bidPrice,
                data?.getBID_CHANGE() ?: 0.0
            )
        binding.leftPriceTextV.text = priceSpan.p()
    }

    fun updateAskPrice(symbol: String?) {
        val data = OnlineOrderDataManager.getInstance().getSymbolModel(symbol)
        askPrice = data?.ask
        val priceSpan =
            buildPriceSpan(
                ResUtils.getString2(R.string.buy),
                askPrice,
                data?.getASK_CHANGE() ?: 0.0
            )
        binding.rightPriceTextV.text = priceSpan.p()
    }
}
