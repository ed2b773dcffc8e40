/*
 * Binds a list of ShareOrdersItemBean rows of two kinds, a symbol title row and an order row, in a
 * multi-type adapter with load-more support. The constructor maps view types to layouts, and
 * convert picks its binding from the holder's view type. A bean whose item type is neither
 * registered value gets no binding.
 */
package com.solvator.componenttrade.ui.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.ShareOrdersItemBean
import com.solvator.quickadapter.MultiAdapterWrap

class ShareOrdersAdapter(list: MutableList<ShareOrdersItemBean>) : MultiAdapterWrap<ShareOrdersItemBean, BaseViewHolder>(list), LoadMoreModule {

    /**
     * View type 4096 uses the title layout and 8192 the order content layout. Any type registered
     * here must also have a matching branch in convert.
     */
    init {
        addItemType(4096, R.layout.trade_item_share_orders_title)
        addItemType(8192, R.layout.trade_item_share_orders_content)
    }

    override fun convert(holder: BaseViewHolder, bean: ShareOrdersItemBean?) {
        when (holder.itemViewType) {
            4096 -> {
                holder.setText(R.id.item_title, bean?.symbol)
            }

            // The buy/sell badge is hidden when isBuy is null. Both false and null pick the sell
            // text and drawable.
            8192 -> {
                // The profit text falls back to color_333333 when the bean or its profitColor is
                // null. The check icon follows isSelected, and null counts as unselected.
                holder
                        .setText(R.id.item_order_title, bean?.symbol)
                        .setText(R.id.item_order_buy_or_sell, if (bean?.isBuy == true) R.string.buy else R.string.sell)
                        ?.setBackgroundResource(
                                R.id.item_order_buy_or_sell, if (bean?.isBuy == true) R.drawable.shape_trader_order_buy_icon else R.drawable.shape_trader_order_sell_icon)
                        ?.setText(R.id.item_order_number, bean?.volume)
                        ?.setText(R.id.item_order_range, bean?.price)
                        ?.setText(R.id.item_order_profit, bean?.profit)
                        ?.setTextColor(R.id.item_order_profit, bean?.profitColor ?: ResUtils.getColor(R.color.color_333333))
                        ?.setText(R.id.item_order_point, bean?.pips)
                        ?.setGone(R.id.item_order_buy_or_sell, bean?.isBuy == null)
                        ?.setImageResource(R.id.select_imageV, if (bean?.isSelected == true) R.mipmap.icon_choose else R.mipmap.icon_unchoose)
            }

            else -> {
            }
        }
    }

}
