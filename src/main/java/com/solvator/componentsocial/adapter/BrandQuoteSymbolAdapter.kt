/*
 * Binds broker symbols into quote rows showing the name, the bid at the symbol's digit count, the
 * fee, the spread and the long/short swaps. Non-grey symbols colour both quote and spread green on
 * a positive bid change and red otherwise, while grey symbols get no colour set. Backgrounds
 * alternate on every row.
 */
package com.solvator.componentsocial.adapter

import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.symbol.BrokerSymbol
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.componentsocial.R
import com.solvator.quickadapter.AdapterWrap

class BrandQuoteSymbolAdapter(layoutResId: Int) : AdapterWrap<BrokerSymbol, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder?, symbol: BrokerSymbol?) {
        holder?.setText(R.id.symbol_name, symbol?.symbolName)
        holder?.setText(R.id.quote, StringUtils.getStringByDigits(symbol?.bid ?: "", symbol?.digits
                ?: 2))
        holder?.setText(R.id.fee, symbol?.fee)
        holder?.setText(R.id.spread, StringUtils.getSpread(symbol))
        // Missing swap values default to 0.0, and the pair is shown as long/short, each part
        // signed by formatSwap.
        holder?.setText(R.id.swaps, "${formatSwap(symbol?.swapLong ?: 0.0)}/${formatSwap(symbol?.swapShort
                ?: 0.0)}")

        if (symbol != null && !symbol.isGray()) {
            if (symbol.bidChange > 0) {
                holder?.setTextColor(R.id.quote, ResUtils.getColor(R.color.color_00b876))
                holder?.setTextColor(R.id.spread, ResUtils.getColor(R.color.color_00b876))
            } else {
                holder?.setTextColor(R.id.quote, ResUtils.getColor(R.color.color_f56262))
                holder?.setTextColor(R.id.spread, ResUtils.getColor(R.color.color_f56262))
            }
        }

        // Even indices are white and odd ones tinted. A symbol not in data gives -1, and -1 % 2 is
        // -1 in Kotlin, so that row is tinted.
        if (data.indexOf(symbol) % 2 == 0) {
            holder?.setBackgroundColor(R.id.cl_root, Color.parseColor("#FFFFFF"))
        } else {
            holder?.setBackgroundColor(R.id.cl_root, Color.parseColor("#FAFBFC"))
        }
    }

    /**
     * Formats the magnitude and adds the minus sign itself: -1.5 formats 1.5 and then prepends
     * "-". A value of -0.0 passes the >= 0 test and takes the first branch.
     */
    private fun formatSwap(d: Double): String {
        return if (d >= 0) {
            DoubleUtil.format2Decimal(d)
        } else {
            "-" + DoubleUtil.format2Decimal(d.unaryMinus())
        }
    }
}
