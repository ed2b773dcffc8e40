/*
 * Node-tree adapter for order details. Root nodes go to OrderRootNodeProvider and are drawn
 * full-span, while child nodes go to OrderChildNodeProvider. getItemType maps each node class to
 * the matching provider's item type, so the base node adapter can route each node to the right
 * provider for binding.
 */
package com.solvator.componentsocial.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.LoadMoreModule
import com.solvator.componentsocial.model.ViewModel.SocialOrderDetailModel
import com.solvator.componentsocial.model.ViewModel.SocialOrderModel
import com.solvator.componentsocial.provider.OrderChildNodeProvider
import com.solvator.componentsocial.provider.OrderRootNodeProvider
import com.solvator.quickadapter.NodeAdapterWrap

class OrderDetailsAdapter(data: List<BaseNode>) :
    NodeAdapterWrap(data), LoadMoreModule {
    var headType: Int? = 0
    var detailType: Int? = 0
    var expanded: Boolean? = false

    /**
     * Runs after the property initializers above, so the child provider receives headType as 0.
     * Reassigning headType later does not reach a provider that has already been built.
     */
    init {
        addFullSpanNodeProvider(
            OrderRootNodeProvider()
        )
        addNodeProvider(
            OrderChildNodeProvider(headType)
        )
    }


    /**
     * 判断对应的数据返回不同的type 类型
     *
     * @param data     对应列表的adapter 的数据
     * @param position 列表中对应的position
     * @return 返回对应的数据类型，找不到时返回 -1
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val baseNode = data[position]
        if (baseNode is SocialOrderModel) {
            return SocialOrderModel.TYPE_HEAD_ITEM
        } else if (baseNode is SocialOrderDetailModel) {
            return SocialOrderModel.TYPE_DETAIL_ITEM
        }

        return -1
    }
}
