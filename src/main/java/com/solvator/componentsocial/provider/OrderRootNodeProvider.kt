/*
 * Binds the header row of an order in an expandable node list and handles clicks on it. convert
 * copies the order's texts, colors and badge state onto the row and always hides the select icon.
 * onClick collapses whichever header is already open before opening the clicked one, so clicking
 * keeps a single header expanded.
 */
package com.solvator.componentsocial.provider

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.utils.LogUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.SocialOrderModel

/**
 *
 * describe ： 订单  公共头
 */
class OrderRootNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = SocialOrderModel.TYPE_HEAD_ITEM

    override val layoutId: Int
        get() = R.layout.social_item_select_pc_order

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val model = item as SocialOrderModel
        helper.setText(R.id.item_order_title, model.title)
                .setText(R.id.item_order_buy_or_sell, model.buyText)
                .setTextColor(R.id.item_order_buy_or_sell, model.buyColor)
                .setBackgroundResource(R.id.item_order_buy_or_sell, model.buyBgRes)
                .setText(R.id.item_order_number, model.number)
                .setText(R.id.item_order_cn_name, model.chinese)
                .setText(R.id.item_order_range, model.range)
                .setText(R.id.item_order_profit, model.profit)
                .setTextColor(R.id.item_order_profit, model.profitColor)
                .setText(R.id.item_order_point, model.point)
                .setGone(R.id.item_order_buy_or_sell, model.isBuy == null)
                .setGone(R.id.item_order_cn_name, TextUtils.isEmpty(model.chinese))
                .setGone(R.id.bound_image, model.showBoundImage != true)
                .setGone(R.id.item_order_buy_or_sell, !model.showBuy)

        val ivSelect = helper.getView<ImageView>(R.id.selectIv)
        ivSelect.visibility = View.GONE
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {

        // Only the first expanded node found is collapsed.
        val item = getAdapter()?.data?.find { it is BaseExpandNode && it.isExpanded }
        item?.run {
            val oldPosition = getAdapter()?.data?.indexOf(item)
            if (position != oldPosition) {
                // Collapsing an earlier header removes its children and shifts the clicked header
                // up. Subtracting 1 matches one child row: with the open header at 0 and its child
                // at 1, a click at 2 leaves the clicked header at 1 after the collapse.
                getAdapter()?.collapse(getAdapter()!!.data.indexOf(item))
                if (position > oldPosition!!) {
                    if (position - 1 >= 0 && position - 1 < getAdapter()!!.data.size) {
                        getAdapter()!!.expandOrCollapse(position - 1)
                    }
                } else {
                    // Headers before the open one keep their index after the collapse, so position
                    // is used as is.
                    getAdapter()!!.expandOrCollapse(position)
                }
            } else {
                // Clicking the open header itself just collapses it.
                getAdapter()!!.expandOrCollapse(position)
            }
            // Makes run yield a non-null value, so the elvis branch runs only when no node was
            // expanded.
            Unit
        } ?: getAdapter()!!.expandOrCollapse(position)

        LogUtils.e("do nothing")
    }
}
