/*
 * Binds the child row of an order detail list, showing the order's detailList in a nested
 * two-column vertical grid. The inner RecyclerView and its OrderDetailAdapter are built once per
 * view holder. When a recycled holder is bound again, only new data is pushed into the existing
 * adapter.
 */
package com.solvator.componentfollowtraders.provider

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.OrderDetailAdapter
import com.solvator.componentfollowtraders.viewModel.usershow.OrderDetailModel

/**
 * 订单详情的子项 Provider
 */
class UserChildNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int get() {
        return 2
    }

    override val layoutId: Int get() {
        return R.layout.item_order_detail
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // This is a hard cast, so any node that is not an OrderDetailModel throws here.
        val model = item as OrderDetailModel
        bindDetailList(helper, model)
    }

    private fun bindDetailList(holder: BaseViewHolder, model: OrderDetailModel) {
        val rvOrderDetail : RecyclerView = holder.getView(R.id.rv_detail)
        // A holder with no adapter has never been bound, so only this path builds the grid.
        if (rvOrderDetail.adapter == null) {
            // Turning off nested scrolling keeps the inner grid from joining nested scrolling with
            // the outer list.
            rvOrderDetail.isNestedScrollingEnabled = false
            val layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            rvOrderDetail.layoutManager = layoutManager
            // A null detailList becomes an empty list, so the adapter always receives a non-null
            // list.
            val adapter = OrderDetailAdapter(model.detailList ?: arrayListOf())
            rvOrderDetail.adapter = adapter
            (rvOrderDetail.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        } else {
            (rvOrderDetail.adapter as OrderDetailAdapter).setNewData(model.detailList ?: arrayListOf())
        }
    }
}
