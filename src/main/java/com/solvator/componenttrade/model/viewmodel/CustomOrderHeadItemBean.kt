/*
 * Mutable view model for an order position's head row in an expandable list. It holds formatted
 * text, colors and flags for display and keeps its CustomOrderDetailItemBean children through
 * AbstractExpandableItem. It reports level 0 and takes its itemType from the companion's head
 * type, 1. The companion's detail type, 2, matches the literal used by the detail bean.
 */
package com.solvator.componenttrade.model.viewmodel

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.componenttrade.R

/**
 * 自主下单的仓位
 */
class CustomOrderHeadItemBean(
    var orderId: String
) : AbstractExpandableItem<CustomOrderDetailItemBean>(), MultiItemEntity {
    var isBuy: Boolean? = null

    //手数
    var volume: Double? = null

    var title: String? = ""

    var symbol: String? = ""

    var number: CharSequence? = ""

    var ticket: Int? = 0

    var chinese: String? = ""

    var range: CharSequence? = ""

    //盈亏
    var profit: CharSequence? = ""

    /**
     * Colors are packed ARGB ints. The hex literals exceed Int range and are Long, so toInt()
     * keeps the bit pattern as an Int.
     */
    var profitColor: Int = 0xff00ff00.toInt()

    var buyColor: Int = 0xffffffff.toInt()

    var showBuy: Boolean = true

    var buyBgRes: Int = R.drawable.shape_trader_order_buy_icon_new

    var buyText: CharSequence? = ""

    var point: CharSequence? = ""

    var currentPrice: CharSequence? = ""

    var openPrice: CharSequence? = ""

    var closePrice: CharSequence? = ""

    var bound: Boolean? = false

    //是否是跟随仓位
    var isSelfBy: Boolean? = false

    //买卖方向
    var CMD: String? = ""

    var hide: Boolean? = false

    //待删除
    var showDelete: Boolean? = false

    var showBoundImage: Boolean? = false

    override val itemType: Int get() = headItemType

    var isExpandEnable = true

    override fun getLevel(): Int = 0

    companion object {
        /**
         * Private and never reassigned in this class, so the two getters always return 1 and 2 for
         * adapters to register layouts against.
         */
        private var headItemType = 1

        private var detailItemType = 2

        fun getDetailItemType() =  detailItemType

        fun getHeadItemType() =  headItemType
    }
}
