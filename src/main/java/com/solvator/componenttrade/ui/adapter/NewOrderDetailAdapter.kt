package com.solvator.componenttrade.ui.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.LoadMoreModule
import com.solvator.basiclib.data.viewmodel.SubscribeOrderDetailItemBean
import com.solvator.basiclib.data.viewmodel.SubscribeOrderHeadItemBean
import com.solvator.componenttrade.ui.provider.OrderChildNodeProvider
import com.solvator.componenttrade.ui.provider.OrderRootNodeProvider
import com.solvator.quickadapter.NodeAdapterWrap

class NewOrderDetailAdapter(data: List<BaseNode>) : NodeAdapterWrap(data), LoadMoreModule {
    /** 父节点type*/
    var rootStyle: Int? = 1
    /** 子节点type*/
    var childStyle: Int? = 0

    /** 是否EA交易*/
    var isEA: Boolean? = false

    companion object {
        const val TYPE_HEAD = 1
        const val TYPE_DETAIL = 2
    }

    /**
     * This runs after the property initializers above, so the providers get 1 and 0; reassigning
     * rootStyle or childStyle later does not reach them.
     */
    init {
        addFullSpanNodeProvider(OrderRootNodeProvider(rootStyle)) //1
        addNodeProvider(OrderChildNodeProvider(rootStyle, childStyle)) //2
    }

    /**
     * Head nodes map to 1 and detail nodes to 2; any other node gets -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return when {
            node is SubscribeOrderHeadItemBean -> {
                TYPE_HEAD
            }
            node is SubscribeOrderDetailItemBean -> {
                TYPE_DETAIL
            }
            else -> {
                -1
            }
        }
    }

}
