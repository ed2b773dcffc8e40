package com.solvator.componentsocial.model.ViewModel

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * One order row (title, side, lots, price range, profit and pips) with its detail rows as
 * children; selectable when the user picks orders for a post.
 */
class SocialOrderModel(val tradeId: String, val child: List<BaseNode>?) : BaseExpandNode() {
    companion object {
        const val TYPE_HEAD_ITEM = 1
        const val TYPE_DETAIL_ITEM = 2
    }

    var orderId: Int? = null
    var hide: Boolean? = null
    var digits: Int = 0
    var isExpandEnable: Boolean = true
    var title: String? = null
    var isBuy: Boolean? = null
    var profit: String? = null
    var profitColor: Int = 0
    var number: String? = null
    var chinese: String? = null
    var openPrice: String? = null
    var closePrice: String? = null
    var range: CharSequence? = null
    var point: String? = null
    var showBuy: Boolean = false
    var isShowBuy: Boolean
        get() = showBuy
        @JvmName("setIsShowBuy") set(value) {
            showBuy = value
        }
    var buyColor: Int = 0
    var buyText: String? = null
    var buyBgRes: Int = 0
    var showBoundImage: Boolean? = null
    var isSelected: Boolean? = false

    override val childNode: MutableList<BaseNode>? = child?.toMutableList()
}
