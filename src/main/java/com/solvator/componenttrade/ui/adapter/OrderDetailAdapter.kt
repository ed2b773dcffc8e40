/*
 * Shows title–value pairs, one row each, putting the pair's first text in the title view and its
 * second in the value view of the detail-row layout.
 */
package com.solvator.componenttrade.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.componenttrade.R
import com.solvator.quickadapter.AdapterWrap

/**
 * 订单详情的适配器
 */
class OrderDetailAdapter(data: MutableList<Pair<CharSequence, CharSequence>>) : AdapterWrap<Pair<CharSequence, CharSequence>,BaseViewHolder>(R.layout.subscribe_item_order_detail, data) {



    override fun convert(holder: BaseViewHolder?, pair: Pair<CharSequence, CharSequence>?) {
        holder?.setText(R.id.item_order_title, pair?.first)
            ?.setText(R.id.item_order_value, pair?.second)

    }
}
