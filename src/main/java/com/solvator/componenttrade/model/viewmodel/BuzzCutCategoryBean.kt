package com.solvator.componenttrade.model.viewmodel

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.data.viewmodel.BuzzCutChildBean
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse

/**
 * A symbol row of the positions list: the summed orders of one symbol (or one order), expandable
 * into its child rows.
 */
class BuzzCutCategoryBean : MultiItemEntity {

    override var itemType: Int = 0

    var index = 0
    var title: String? = ""
    var symbol: String? = ""
    var range: CharSequence? = ""
    var isExpanded = false
    var childList: MutableList<BuzzCutChildBean> = mutableListOf()
    var sl = 0.0
    var tp = 0.0
    var digits = 0
    var openPrice: CharSequence? = ""
    var currentPrice: CharSequence? = ""
    var originOpenPrice = 0.0
    var originCurrentPrice = 0.0
    var originProfit = 0.0
    var originPoint = 0.0
    var brokerTimeZone = 0
    var ask: String = "0"
    var bid: String = "0"
    var exChange = 0.0
    var currentPriceText: CharSequence? = ""
    var isHighlighted = false
    var profit: CharSequence? = ""
    var profitColor = 0
    var point: CharSequence? = ""
    var pointColor = 0
    var number: CharSequence? = ""
    var numberColor = 0
    var volume = 0.0
    var orderCount = 0
    var orderId: String = ""
    var orderIdList: MutableList<Int> = mutableListOf()
    var tradePositionOrder: OrderPositionResponse.TradePositionOrder = OrderPositionResponse.TradePositionOrder()
    var tradePositionOrderList: MutableList<OrderPositionResponse.TradePositionOrder> = mutableListOf()
    var buyText: CharSequence? = ""
    var buyColor = 0
    var buyBgRes = 0

    /** The category's order id, as the positions screen reads it (same value as [orderId]). */
    val tradeID: String
        get() = orderId

    /** Ids of the category's orders, as the positions screen reads them (the same list as [orderIdList]). */
    val orderList: MutableList<Int>
        get() = orderIdList
}
