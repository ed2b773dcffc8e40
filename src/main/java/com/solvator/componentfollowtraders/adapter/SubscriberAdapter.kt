/*
 * Node adapter with load-more support. getItemType maps each node to a type by its class. Header
 * beans give TYPE_HEADER and detail beans give TYPE_DETAIL, and the two registered providers
 * render the rows.
 */
package com.solvator.componentfollowtraders.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.LoadMoreModule
import com.solvator.componentfollowtraders.provider.SubscriberChildNodeProvider
import com.solvator.componentfollowtraders.provider.SubscriberRootNodeProvider
import com.solvator.componentfollowtraders.viewModel.SubscriberDetailItemBean
import com.solvator.componentfollowtraders.viewModel.SubscriberHeaderItemBean
import com.solvator.quickadapter.NodeAdapterWrap

class SubscriberAdapter(data: MutableList<out BaseNode>) :
    NodeAdapterWrap(data as MutableList<BaseNode>),LoadMoreModule {

    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_DETAIL = 2
    }

    init {
        // The root provider is added as full-span, so its rows span every column of a grid layout.
        addFullSpanNodeProvider(SubscriberRootNodeProvider())
        addNodeProvider(SubscriberChildNodeProvider())
    }

    /**
     * For nodes [header, detail, detail] this returns 1, 2, 2. Any other node class returns -1,
     * which matches neither constant.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        if (node is SubscriberHeaderItemBean) {
            return TYPE_HEADER
        } else if (node is SubscriberDetailItemBean) {
            return TYPE_DETAIL
        }
        return -1
    }
}
