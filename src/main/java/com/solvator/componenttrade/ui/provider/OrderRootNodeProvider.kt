/*
 * Binds an order's header row and keeps at most one order expanded at a time. convert copies the
 * head bean's prepared texts, colours and visibility flags into the row. onClick collapses any
 * other expanded node before toggling the clicked one, and adjusts the index when the collapse
 * shifts the rows above the click.
 */
package com.solvator.componenttrade.ui.provider

import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.SubscribeOrderHeadItemBean
import com.solvator.basiclib.utils.LogUtils
import com.solvator.componenttrade.R

class OrderRootNodeProvider(var orderType: Int?) : BaseNodeProvider() {
  override val itemViewType: Int
    get() = 1
  override val layoutId: Int
    get() = R.layout.trade_item_order_head

  override fun convert(helper: BaseViewHolder, item: BaseNode) {
    // Each item given to this provider must be a SubscribeOrderHeadItemBean, or this cast throws.
    val entity = item as SubscribeOrderHeadItemBean
    getAdapter()?.run {
      if (data != null) {
        entity.run {
          helper
              .setText(R.id.item_order_title, title)
              .setText(R.id.item_order_buy_or_sell, buyText)
              .setTextColor(R.id.item_order_buy_or_sell, buyColor)
              .setBackgroundResource(R.id.item_order_buy_or_sell, buyBgRes)
              .setText(R.id.item_order_number, number)
              .setText(R.id.item_order_cn_name, chinese)
              .setText(R.id.item_order_range, range)
              .setText(R.id.item_order_profit, profit)
              .setTextColor(R.id.item_order_profit, profitColor)
              .setText(R.id.item_order_point, point)
              .setGone(R.id.item_order_buy_or_sell, showBuy && isBuy == null)
              .setGone(R.id.item_order_cn_name, TextUtils.isEmpty(entity.chinese))
        }
      }
    }
  }

  override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {

    // Only the first expanded node in the list is considered.
    val expandedNode = getAdapter()?.data?.find {
      it is BaseExpandNode && it.isExpanded
    }
    if (expandedNode != null) {
      val expandedIndex = getAdapter()!!.data.indexOf(expandedNode)
      if (position != expandedIndex) {
        getAdapter()?.collapse(getAdapter()!!.data.indexOf(expandedNode))
        // Collapsing a node above the clicked row moves the target up, and the code shifts it by
        // one row. For example, with the node at 2 expanded, a click at 5 collapses 2 and then
        // toggles 4.
        if (position > expandedIndex) {
          val newExpandIndex = position - 1
          if (newExpandIndex in getAdapter()!!.data.indices) {
            (getAdapter() as BaseNodeAdapter).expandOrCollapse(newExpandIndex)
          }
        } else {
          (getAdapter() as BaseNodeAdapter).expandOrCollapse(position)
        }
      } else {
        (getAdapter()!! as? BaseNodeAdapter)?.expandOrCollapse(position)
      }
    } else {
      (getAdapter()!! as? BaseNodeAdapter)?.expandOrCollapse(position)
    }
    LogUtils.e("do nothing")
  }
}
