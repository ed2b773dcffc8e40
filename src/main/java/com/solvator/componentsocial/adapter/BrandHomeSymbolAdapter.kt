/*
 * Binds broker symbols into rows showing the name, a labelled spread and the bid price. Non-grey
 * symbols colour the price by the sign of the bid change, while grey ones restore the price view's
 * starting colour, which is cached in the view's tag on first bind. Row backgrounds alternate in
 * pairs by list position.
 */
package com.solvator.componentsocial.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.symbol.BrokerSymbol
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.StringUtils
import com.solvator.componentsocial.R
import com.solvator.quickadapter.AdapterWrap
import java.math.BigDecimal

class BrandHomeSymbolAdapter(layoutResId: Int) : AdapterWrap<BrokerSymbol, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder?, symbol: BrokerSymbol?) {
        // A null or empty symbol name skips all text and colour binding, and only the background
        // below is still set.
        if (!TextUtils.isEmpty(symbol?.symbol)) {
            holder?.setText(R.id.symbol_name, symbol?.symbol)
            holder?.setText(R.id.spread, SpannableString(TextUtils.concat("Spread ", StringUtils.getSpread(symbol))))
            // Grey symbols get the price view's original text colour back; a change of exactly zero is
            // painted red, the same as a fall.
            val priceView = holder?.getView<TextView>(R.id.price_ask)
            // The colour is stored only while the tag is empty, so it is the one from before any
            // red or green override.
            if (priceView != null && priceView.tag == null) {
                priceView.tag = priceView.textColors
            }
            if (symbol != null && !symbol.isGray()) {
                if (symbol.bidChange > 0) {
                    holder?.setTextColor(R.id.price_ask, ResUtils.getColor(R.color.color_00b876))
                } else {
                    holder?.setTextColor(R.id.price_ask, ResUtils.getColor(R.color.color_f56262))
                }
            } else if (priceView != null) {
                priceView.setTextColor(priceView.tag as ColorStateList)
            }
            holder?.setText(R.id.price_ask, StringUtils.getStringByDigits(symbol?.bid
                    ?: "0", symbol?.digits ?: 2))
        }
        // rows alternate background in pairs
        if (BigDecimal(data.indexOf(symbol)).divideToIntegralValue(BigDecimal(2)).toInt() % 2 == 0) {
            holder?.setBackgroundColor(R.id.cl_root, Color.parseColor("#FAFBFC"))
        } else {
            holder?.setBackgroundColor(R.id.cl_root, Color.parseColor("#FFFFFF"))
        }
    }
}
