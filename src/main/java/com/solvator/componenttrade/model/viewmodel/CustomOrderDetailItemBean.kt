/*
 * Mutable view model for one detail row under an order position in an expandable multi-type list.
 * The adapter reads itemType, which is fixed at 2, to choose the detail layout, and the row's
 * fields supply the text, flags and K-line data it shows.
 */
package com.solvator.componenttrade.model.viewmodel

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.newmodel.response.TraderOrderItem

class CustomOrderDetailItemBean(
    var orderId: String
) : MultiItemEntity {
    var infoPairs: List<Pair<CharSequence, CharSequence>>? = null

    var number: CharSequence? = ""
    //取去明细涨跌幅K线数据
    var klineList: List<SymnbolKLineModel>? = ArrayList()

    var selected: Boolean? = false

    var buy: Boolean? = false

    var showDelete: Boolean? = false

    var hide: Boolean? = false

    //涨幅
    var range: CharSequence? = ""

    var ticket: Int? = null

    var point: CharSequence? = ""

    /**
     * Starts as an empty instance, so readers get an object rather than null until real data is
     * assigned.
     */
    var traderOrder: TraderOrderItem = TraderOrderItem()

    var positionOrder: OrderPositionResponse.TradePositionOrder = OrderPositionResponse.TradePositionOrder()

    /**
     * 盈亏
     */
    var profit: Double = 0.0
    var margin:Double = 0.0

    var showBoundImage:Boolean? = false

    /**
     * The literal 2 equals CustomOrderHeadItemBean.getDetailItemType(), so the two values must be
     * changed together.
     */
    override val itemType: Int get() = 2

}
