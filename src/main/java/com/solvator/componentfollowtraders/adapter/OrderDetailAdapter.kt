/*
 * Binds each order detail row's title and two values into the item layout, and hides the second
 * value view when that value is null or blank.
 */
package com.solvator.componentfollowtraders.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.usershow.OrderDetailItemModel
import com.solvator.quickadapter.AdapterWrap

class OrderDetailAdapter(data: MutableList<OrderDetailItemModel>) :
    AdapterWrap<OrderDetailItemModel, BaseViewHolder>(
        R.layout.item_order_detail_usershow, data
    ) {

    override fun convert(helper: BaseViewHolder?, item: OrderDetailItemModel?) {
        helper?.setText(R.id.item_order_title, item?.title)
            ?.setText(R.id.item_order_value, item?.value)
            ?.setText(R.id.item_order_value2, item?.value2)
            ?.setGone(R.id.item_order_value2, item?.value2.isNullOrBlank())
    }
}
