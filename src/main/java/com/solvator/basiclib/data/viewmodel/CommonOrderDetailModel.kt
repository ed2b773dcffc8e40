/*
 * Mutable detail model for one order, keeping display strings such as prices, volume, swap and
 * commission next to raw doubles and the TradePositionOrder snapshot. The default colors and
 * button background are resolved through ResUtils when the object is built.
 */
package com.solvator.basiclib.data.viewmodel

import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse

class CommonOrderDetailModel {
    var isTrader = false
    var tradeID = 0
    var buyText = ""
    var buyColor = ResUtils.getColor(R.color.white)
    var buyBgRes = R.drawable.shape_trader_order_buy_icon_new
    var symbol = ""
    /**
     * Unlike the text profit in the list row model, profit here is a raw double, while range and
     * point stay strings.
     */
    var profit = 0.0
    var profitColor = ResUtils.getColor(R.color.color_1fbb95)
    var range = ""
    var point = ""
    var pointColor = ResUtils.getColor(R.color.color_1fbb95)
    var digits: Int = 0
    var originPoint = 0.0
    var openTime = ""
    var openPrice = ""
    var closePrice = ""
    /**
     * Volume is held as display text starting at "0.00", not as a number.
     */
    var tradeVolume = "0.00"
    var swap = ""
    var commission = ""
    var orderNo = ""
    var originOpenPrice = 0.0
    var originCurrentPrice = 0.0
    var originProfit = 0.0
    var openPositionType = ""
    var exChange = 0.0
    var BrokerTimeZone = 0
    var tradePositionOrder: OrderPositionResponse.TradePositionOrder = OrderPositionResponse.TradePositionOrder()
    var ask = "0"
    var bid = "0"
    var sl=0.0
    var tp=0.0
}
