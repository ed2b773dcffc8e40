/*
 * Renders the detail row under an expanded order as a two-column grid of detail items, for either
 * custom or subscribed order beans. The operate button is bound through the owning adapter when
 * that adapter is a NewOrderDetailAdapter.
 */
package com.solvator.componenttrade.ui.provider

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solvator.basiclib.data.viewmodel.CustomOrderDetailItemBean
import com.solvator.basiclib.data.viewmodel.SubscribeOrderDetailItemBean
import com.solvator.componenttrade.R
import com.solvator.componenttrade.ui.adapter.NewOrderDetailAdapter
import com.solvator.componenttrade.ui.adapter.OrderDetailAdapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderChildNodeProvider(var orderType: Int?, var userType: Int?) :
    BaseNodeProvider() {
  /**
   * Must differ from OrderRootNodeProvider's type 1 so the node adapter routes child rows here.
   */
  override val itemViewType: Int
    get() = 2
  override val layoutId: Int
    get() = R.layout.trade_item__order_detail_new

  override fun convert(helper: BaseViewHolder, item: BaseNode) {
    // An item of any other type fails this cast.
    val detailList = if (item is CustomOrderDetailItemBean) item.detailList else (item as SubscribeOrderDetailItemBean).detailList
    (getAdapter() as? NewOrderDetailAdapter)?.bindOperate(helper.getView(R.id.operate_button), item)
    run {
      helper.getView<RecyclerView>(R.id.rv_detail).run {
        // The nested list is built once per view holder; a recycled holder only swaps in the new
        // data, with a null list treated as empty.
        if (adapter == null) {
          isNestedScrollingEnabled = false
          layoutManager = GridLayoutManager(this@OrderChildNodeProvider.context, 2, GridLayoutManager.VERTICAL, false)
          adapter = OrderDetailAdapter(detailList ?: arrayListOf())
        } else {
          (adapter as OrderDetailAdapter).setNewData(detailList ?: arrayListOf())
        }

      }
    }
  }
}
