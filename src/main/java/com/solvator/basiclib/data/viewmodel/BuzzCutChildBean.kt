/*
 * Mutable row model for a multi-type list adapter: itemType reports the type field, so the adapter
 * picks the layout from it. It keeps formatted text next to raw numbers and a TradePositionOrder
 * snapshot, all filled in by its callers.
 */
package com.solvator.basiclib.data.viewmodel

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils

import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse

class BuzzCutChildBean : MultiItemEntity {
    companion object {
        const val TYPE_OF_SECOND = 1
    }

    /**
     * Read on each access, so changing type after adding the row changes which view type the
     * adapter uses; the only constant defined is 1.
     */
    override val itemType: Int
        get() = type

    var TradeID = ""
    var type = TYPE_OF_SECOND
    var title: String? = ""
    var symbol: String? = ""
    var number: CharSequence? = ""
    /**
     * This color, like the other colors here, is looked up through ResUtils when the object is
     * built, so resources must be reachable at construction time.
     */
    var numberColor = ResUtils.getColor(R.color.color_1fbb95)
    var range: CharSequence? = ""
    var point: CharSequence? = ""
    var pointColor = ResUtils.getColor(R.color.color_1fbb95)
    var digits: Int = 0
    var profit: CharSequence? = ""
    var profitColor = ResUtils.getColor(R.color.color_1fbb95)
    var buyText: CharSequence? = ""
    var buyColor = ResUtils.getColor(R.color.white)
    var buyBgRes = R.drawable.shape_trader_order_buy_icon_new
    var tradePositionOrder: OrderPositionResponse.TradePositionOrder = OrderPositionResponse.TradePositionOrder()
    var openPrice:CharSequence? = ""
    var currentPrice:CharSequence? = ""
    /**
     * These origin values are raw doubles beside the formatted number, point, profit and price
     * texts; nothing here ties them together, so whoever updates one must update the other.
     */
    var originOpenPrice = 0.0
    var originCurrentPrice = 0.0
    var originPoint = 0.0
    var originProfit = 0.0
    var exChange = 0.0
    var BrokerTimeZone = 0
    /**
     * Quotes are kept as strings and start as "0", not as numbers.
     */
    var ask = "0"
    var bid = "0"
    var volume = 0.0// 手数
    var sl=0.0
    var tp=0.0
}
