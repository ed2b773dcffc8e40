/*
 * Renders symbol search results as rows showing the symbol name and an add icon; every
 * case-insensitive match of the current search key in the name is coloured. The icon reflects
 * whether the symbol is user-selected. The caller sets the key with setSearchKey, and convert
 * reads it through highlightSearchKey when each row is bound. Taps on the row and on the add area
 * both end in onCheckChange on the registered listener.
 */
package com.solvator.componenttrade.ui.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithIfLoginDefaults
import com.solvator.componenttrade.R
import com.solvator.quickadapter.AdapterWrap
import java.util.Locale

// 品种搜索适配
class SymbolSearchAdapter(var list: List<BaseSymbolModel>) :
    AdapterWrap<BaseSymbolModel, BaseViewHolder>(R.layout.item_trade_activity_symbol_search, list) {

    /**
     * Empty means no highlighting. It is only read while binding, so a new key shows only on rows
     * bound after it is set.
     */
    private var searchKey: String = ""

    fun setSearchKey(searchKey: String) {
        this.searchKey = searchKey
    }

    interface OnItemClickListener {
        fun onItemClick(item: BaseSymbolModel)
        fun onCheckChange(item: BaseSymbolModel)
    }

    /**
     * Optional; while it is null, taps on a row or its add area reach no callback.
     */
    var onItemClickListener: OnItemClickListener? = null

    // 高亮显示搜索关键字
    private fun highlightSearchKey(origin: String): CharSequence {
        // An empty name becomes one space so that the size span below covers a non-empty range.
        val s = if (TextUtils.isEmpty(origin)) " " else origin
        val ssb = SpannableStringBuilder()
        ssb.append(s)
        ssb.setSpan(
            AbsoluteSizeSpan(16, true), 0, s.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (TextUtils.isEmpty(searchKey)) return ssb
        // Matching ignores case by upper-casing both sides with the default locale, while the
        // spans are placed on the original text.
        if (!s.uppercase(Locale.getDefault()).contains(searchKey.uppercase(Locale.getDefault()))) return ssb
        var index = -1
        // Finds non-overlapping matches: the first search starts at 0, and later searches start
        // only once i reaches the end of the last match. For s = "EURUSD" and key "us", the match
        // at index 3 is coloured over 3..5, then at i = 5 the search from 5 finds nothing and the
        // loop stops.
        for (i in s.indices) {
            if (i == 0) {
                index = s.uppercase(Locale.getDefault()).indexOf(searchKey.uppercase(Locale.getDefault()), 0)
                if (index != -1) {
                    ssb.setSpan(
                        ForegroundColorSpan(ResUtils.getColor(R.color.color_ff7241)),
                        index, index + searchKey.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else if (i >= index + searchKey.length) {
                index = s.uppercase(Locale.getDefault()).indexOf(searchKey.uppercase(Locale.getDefault()), i)
                if (index != -1) {
                    ssb.setSpan(
                        ForegroundColorSpan(ResUtils.getColor(R.color.color_ff7241)),
                        index, index + searchKey.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    break
                }
            }
        }
        return ssb
    }

    override fun convert(holder: BaseViewHolder?, item: BaseSymbolModel?) {
        if (item != null) {
            holder?.setText(R.id.tv_item_trade_search_symbol_name, highlightSearchKey(item.symbolName ?: ""))
            holder?.setImageResource(
                R.id.tv_item_trade_search_symbol_name_add,
                if (item.isUserSelected) R.mipmap.trade_icon_add_symbol_checked else R.mipmap.trade_icon_add_symbol_list
            )
        }
        // The whole row forwards its tap to the add area via callOnClick, so both paths share the
        // add area's handler below.
        holder?.itemView?.setOnClickWithIfLoginDefaults {
            if (item == null) return@setOnClickWithIfLoginDefaults
            val addView = holder.getView<LinearLayout>(R.id.ll_item_trade_search_symbol_name_add)
            addView?.callOnClick()
        }
        // Only reports a toggle request. The icon changes once the item's isUserSelected changes
        // and the row is bound again.
        holder?.getView<LinearLayout>(R.id.ll_item_trade_search_symbol_name_add)?.setOnClickWithIfLoginDefaults {
            if (item == null) return@setOnClickWithIfLoginDefaults
            onItemClickListener?.onCheckChange(item)
        }
    }

}
