/*
 * Binds the header row of an order detail list and handles taps on it. Binding writes the title,
 * side label, profit, points, range and lots into the row, with colors and a background taken from
 * the model. A tap follows the same accordion steps as the subscriber header: any open expandable
 * node is collapsed before the tapped one is toggled.
 */
package com.solvator.componentfollowtraders.provider

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.utils.LogUtils
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.usershow.OrderHeaderModel

/**
 * 订单详情的 Header Provider
 */
class UserRootNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int get() {
        return 1
    }

    override val layoutId: Int get() {
        return R.layout.item_order_header
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // A node of any other type is left unbound, so the row keeps whatever the recycled view
        // last showed.
        if (item is OrderHeaderModel) {
            // The last setGone hides the side label when buyText is null, empty or only
            // whitespace.
            helper.setText(R.id.item_order_title, item.title)
                .setText(R.id.item_order_buy_or_sell, item.buyText)
                .setTextColor(R.id.item_order_buy_or_sell, item.buyColor)
                .setBackgroundResource(R.id.item_order_buy_or_sell, item.buyBgRes)
                .setText(R.id.item_order_profit, item.profit)
                .setTextColor(R.id.item_order_profit, item.profitColor)
                .setText(R.id.item_order_point, item.point)
                .setTextColor(R.id.item_order_point, item.pointColor)
                .setText(R.id.item_order_range, item.range)
                .setText(R.id.item_order_lots, item.number)
                .setGone(R.id.item_order_buy_or_sell,item.buyText?.trim().isNullOrEmpty())
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        // This throws if the provider is not attached to an adapter.
        val adapter = getAdapter()!!
        val curExpandPosition = adapter.data.find { it is BaseExpandNode && it.isExpanded }
        
        // When nothing is expanded, the tapped header is simply toggled.
        if (curExpandPosition == null) {
            adapter.expandOrCollapse(position)
            LogUtils.e("do nothing")
        } else {
            if (position != adapter.data.indexOf(curExpandPosition)) {
                // Collapsing removes the open header's children from the flat list. Any header
                // below it then moves up by the number of children removed.
                getAdapter()?.collapse(adapter.data.indexOf(curExpandPosition))
                if (position > adapter.data.indexOf(curExpandPosition)) {
                    if (position - 1 >= 0 && position - 1 < adapter.data.size) {
                        // With one child under the open header, the tapped header has moved up by
                        // one. For example, with header 0 open and its child at 1, tapping the
                        // header at 2 expands index 1.
                        adapter.expandOrCollapse(position - 1)
                    }
                } else {
                    adapter.expandOrCollapse(position)
                }
            } else {
                // Tapping the header that is already open collapses it.
                adapter.expandOrCollapse(position)
            }
            LogUtils.e("do nothing")
        }
    }
}
