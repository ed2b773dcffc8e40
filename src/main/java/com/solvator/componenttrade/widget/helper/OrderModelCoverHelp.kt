/*
 * Converts open and closed trade positions between the row models the order lists show and the
 * detail model a detail screen opens with, and holds shared colour, icon, digit and label helpers.
 * CustomOrderHeadItemBean rows go to flat BuzzCutChildBean rows (headToChildBean, toChildList) or
 * grouped BuzzCutCategoryBean rows (buildGroupedList). Rows of either kind become a
 * CommonOrderDetailModel through toOrderDetailModel or categoryToDetailModel, and a closed
 * TradePositionOrder becomes a HistoryFirstNodeModel with pips from calcPips. The object keeps no
 * state of its own, but reads OnlineOrderDataManager and UserManager for symbol digits and the
 * user type.
 */
package com.solvator.componenttrade.widget.helper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.data.viewmodel.BuzzCutChildBean
import com.solvator.basiclib.data.viewmodel.CommonOrderDetailModel
import com.solvator.basiclib.data.viewmodel.CustomOrderHeadItemBean
import com.solvator.basiclib.data.viewmodel.HistoryFirstNodeModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse.TradePositionOrder
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse.TradePositionOrder.ExBean
import com.solvator.basiclib.utils.ArithUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.BuzzCutCategoryBean

import java.util.TimeZone
import kotlin.math.abs

object OrderModelCoverHelp {

    // 计算点数，买单为 平仓价-开仓价，卖单为 开仓价-平仓价
    private fun calcPips(order: TradePositionOrder): Double {
        // The price gap is scaled by 10^(digits-1); with digits 5 the factor is 10000, so a gap of
        // 0.00123 gives 12.3 pips, and with digits 3 a gap of 0.25 gives 25.
        val dp = Math.pow(10.0, (order.digits - 1).toDouble())
        // Only cmd 0 uses the buy formula and every other cmd uses the sell one, so a positive
        // result always means the price moved in the order's favour.
        var pips =
            if (order.cmd == 0) ArithUtils.mul(
                ArithUtils.sub(
                    order.closePrice,
                    order.openPrice
                ), dp
            ) else ArithUtils.mul(
                ArithUtils.sub(
                    order.openPrice,
                    order.closePrice
                ), dp
            )
        pips = DoubleUtil.round2Decimal(pips)
        return pips
    }

    /**
     * 将CommonOrderDetailModel对象转化为BuzzCutChildBean对象
     */
    @JvmStatic
    fun toChildBean(
        entityModel: CommonOrderDetailModel,
    ): BuzzCutChildBean {
        // Copies only symbol, side text, volume and range; every other field keeps the
        // BuzzCutChildBean default.
        val childBean = BuzzCutChildBean()
        childBean.buyText = (entityModel.buyText)
        childBean.symbol = (entityModel.symbol)
        // The volume string gets a " Lots" suffix, so "0.10" becomes "0.10 Lots".
        childBean.number = entityModel.tradeVolume + " Lots"
        childBean.range = (entityModel.range)
        childBean.buyText = (entityModel.buyText)
        return childBean
    }

    /**
     * When headItemBean is null the let block is skipped and an empty default bean is still
     * returned, so this method never actually returns null.
     */
    @JvmStatic
    fun headToChildBean(headItemBean: CustomOrderHeadItemBean?, context: Context): BuzzCutChildBean? {
        val childBean = BuzzCutChildBean()
        headItemBean?.let {
            childBean.TradeID = it.orderId
            childBean.buyText = (it.buyText)
            childBean.buyColor =(it.buyColor)
            childBean.buyBgRes = (it.buyBgRes)
            childBean.title = (it.title)
            childBean.symbol = (it.symbol)
            childBean.range = (it.range)
            childBean.originProfit = (it.originProfit)
            // The shown text comes from profit, but the colour is taken from the numeric
            // originProfit so the sign test does not depend on formatting.
            childBean.profit = StringUtils.getChangeAccountNetValueTextStyle(
                it.profit.toString(), 15, 12, context,false,false)
            childBean.profitColor =(getProfitColor(it.originProfit))
            childBean.point = (it.point)
            childBean.pointColor = getProfitColor(it.originPoint)
            childBean.number = (it.number)
            childBean.numberColor = ResUtils.getColor(R.color.color_333333)
            // Type 1 marks rows built here, as against the type 4 rows built by toChildList.
            childBean.type = (1)
            // A missing detailItem falls back to a new TradePositionOrder, so the detail
            // converters can read its fields without a null check.
            childBean.tradePositionOrder =(it.detailItem?.tradePositionOrder ?: TradePositionOrder())
            childBean.sl = (it.sl)
            childBean.tp = (it.tp)
            childBean.volume = it.volume ?: 0.0
            childBean.openPrice = it.openPrice
            childBean.digits = it.digits
            childBean.originOpenPrice = it.originOpenPrice
            childBean.originCurrentPrice = it.originCurrentPrice
            childBean.ask = it.ask
            childBean.bid = it.bid
        }

        return childBean
    }

    /**
     * 将 mutableList 转化为 BuzzCutCategoryBean 列表
     */
    @JvmStatic
    fun buildGroupedList(
        mutableList: MutableList<MultiItemEntity>,
        originList: MutableList<MultiItemEntity>,
        tabIndex: Int,  context: Context
    ): MutableList<MultiItemEntity> {
        // With tabIndex 0 each input item yields a summary row plus an empty itemType 2 row, so
        // the result is twice as long as mutableList; any other tab yields one itemType 3 row per
        // item.
        val newList = mutableListOf<MultiItemEntity>() // 用于存储结果的新列表
        var index = 0
        // The cast throws ClassCastException unless every entry of mutableList, and of originList
        // below, is a CustomOrderHeadItemBean.
        for (item in mutableList) { // 遍历每个 CustomOrderHeadItemBean
            item as CustomOrderHeadItemBean
            val newItem = BuzzCutCategoryBean()
            // Counts from 0 over mutableList, so index is each summary row's position among the
            // inputs, not among the output rows.
            newItem.index = index++ //下标
            newItem.title = item.title // 将 newItem 的 title 字段设置为 item 的 title 字段
            newItem.symbol = item.symbol //symbol
            newItem.range = item.range //Range
            newItem.isExpanded = false // 将 newItem 的 isExpand 属性设置为 false
            // Starts empty and nothing in this method fills it.
            newItem.childList = mutableListOf()
            newItem.sl = item.sl
            newItem.tp = item.tp
            newItem.originProfit = item.originProfit
            newItem.digits = item.digits
            newItem.openPrice = item.openPrice
            newItem.originOpenPrice = item.originOpenPrice
            newItem.originCurrentPrice = item.originCurrentPrice
            newItem.originPoint = item.originPoint
            newItem.brokerTimeZone = item.brokerTimeZone
            newItem.ask = item.ask
            newItem.bid = item.bid


            var number = 0
            var totalProfit = 0.0
            var totalPoint = 0.0
            var totalNumber = 0.0

            // Totals come from every order in originList sharing the item's symbol, not from the
            // item alone; two mutableList items with the same symbol get identical totals.
            if (tabIndex == 0) {
                val orderIds = mutableListOf<Int>()
                val tradePositionOrderList = mutableListOf<TradePositionOrder>()

                originList.forEach {
                    it as CustomOrderHeadItemBean
                    // 如果 it 的 symbol 字段与 item 的 symbol 字段相同，则累计该订单的数据
                    if (it.symbol == item.symbol) {
                        val tradePositionOrder = it.detailItem?.tradePositionOrder
                            ?: TradePositionOrder()
                        tradePositionOrderList.add(tradePositionOrder)
                        orderIds.add(it.orderId.parseToInt())
                        number++

                        totalProfit += it.originProfit
                        totalPoint += it.originPoint

                        // cmd 0 adds volume and other cmd values subtract it, so totalNumber is
                        // the net lot count: a 0.3 buy and a 0.1 sell give 0.2, and a 0.5 sell
                        // instead gives -0.2.
                        if (it.cmd == 0) {
                            totalNumber += it.originNumber
                        } else {
                            totalNumber -= it.originNumber
                        }
                    }
                }

                newItem.tradePositionOrderList = tradePositionOrderList

                newItem.orderIdList = orderIds

                // 只有一个订单时记录其订单号和持仓
                if (orderIds.size == 1) {
                    newItem.orderId = (orderIds[0].toString())
                    val tradePositionOrder = item.detailItem?.tradePositionOrder
                        ?: TradePositionOrder()

                    newItem.tradePositionOrder = tradePositionOrder
                }
                //更新合计数值
                newItem.profit =
                    StringUtils.getChangeAccountNetValueTextStyle(
                        DoubleUtil.setCommaDouble(
                            totalProfit
                        ), 15, 12, context, false, false)
                newItem.profitColor = getProfitColor(totalProfit)

                // The summed pips get a " pips" suffix and their colour follows the sign of the
                // sum.
                newItem.point = DoubleUtil.setCommaDouble(totalPoint) + " pips"
                newItem.pointColor = getProfitColor(totalPoint)

                // SpanUtils bolds only the number from getStringByDigits with 2, and " Lots" is
                // appended without bold.
                newItem.number =
                    SpanUtils()
                        .append(StringUtils.getStringByDigits(totalNumber,2))
                        .setBold()
                        .append(" Lots")
                        .create()
                // volume keeps the net size without sign, so -0.2 is stored as 0.2, while
                // numberColor still shows the sign.
                newItem.volume = abs(totalNumber)
                newItem.numberColor = getProfitColor(totalNumber)
                newItem.orderCount = (number)
                newItem.itemType = 0

                newList.add(newItem)

                // Only itemType is set on this row; it follows each summary row in the output.
                val titleItem = BuzzCutCategoryBean()
                titleItem.itemType = 2
                newList.add(titleItem)
            } else {
                // Requires item.profit to hold a String at runtime, since the as cast throws on
                // any other type.
                newItem.profit =
                    StringUtils.getChangeAccountNetValueTextStyle(
                        item.profit as String, 15, 12, context, false, false)
                newItem.profitColor = getProfitColor(item.originProfit)

                newItem.point = item.point
                newItem.pointColor = getProfitColor(item.originPoint)

                newItem.number = item.number
                newItem.numberColor = ResUtils.getColor(R.color.color_333333)

                // Rows for tabs other than 0 copy the item's own values without grouping or
                // summing.
                newItem.itemType = 3

                newItem.buyText = item.buyText
                newItem.buyColor = item.buyColor
                newItem.buyBgRes = item.buyBgRes
                newItem.tradePositionOrder = item.detailItem?.tradePositionOrder ?: TradePositionOrder()
                newItem.orderId = item.orderId
                newItem.volume = item.volume ?: 0.0
                newList.add(newItem)
            }
        }

        return newList
    }


    /**
     * 从bean中获取数据，根据 openPositionModel 决定开仓价和区间的取值
     */
    @JvmStatic
    fun toOrderDetailModel(
        bean: BuzzCutChildBean,
        isTrader: Boolean,
        openPositionModel: Int,//打开订单详情的类型
    ): CommonOrderDetailModel? {
        // Returns a model on every call, never null.
        val model = CommonOrderDetailModel()
        model.buyText = (bean.buyText?.toString() ?: "") // 初始化 buyText 属性
        model.buyColor = (bean.buyColor) // 初始化 buyColor 属性
        model.buyBgRes = (bean.buyBgRes) // 初始化 buyBgRes 属性
        model.symbol = (bean.symbol ?: "") // 初始化 symbol 属性
        // Gets the numeric originProfit, not the formatted profit text shown in the row.
        model.profit = (bean.originProfit) // 初始化 profit 属性
        model.profitColor = (bean.profitColor) // 初始化 profitColor 属性
        model.point = (bean.point?.toString() ?: "") // 初始化 point 属性
        model.pointColor = (bean.pointColor) // 初始化 pointColor 属性
        model.sl = (bean.sl) // 初始化 sl 属性
        model.tp = (bean.tp) // 初始化 tp 属性
        model.digits = (bean.digits) // 初始化 digits 属性
        // Inside this block bare names such as openPrice, volume, swap, commission and ex resolve
        // to the bean's TradePositionOrder, not to the bean.
        with(bean.tradePositionOrder) {
            // openTime is multiplied by 1000 to give the milliseconds millis2Date expects, then
            // passed to formatDateBetweenZones with the device default zone, UTC and
            // bean.BrokerTimeZone.
            model.openTime = (TimeUtils.formatDateBetweenZones(
                com.blankj.utilcode.util.TimeUtils.millis2Date(openTime * 1000.toLong()),
                TimeZone.getDefault(), TimeZone.getTimeZone("UTC"), bean.BrokerTimeZone
            )) // 初始化 openTime 属性
            // The order's openPrice is always written into openPrice, and only when
            // openPositionModel is 101 is closePrice written into range. For any other value, range comes from the bean.
            if (openPositionModel == 101) {
                model.openPrice = (openPrice.toString()) // 初始化 openPrice 属性
                model.range = (closePrice.toString()) // 初始化 range 属性
            } else {
                model.range = (bean.range?.toString() ?: "") // 初始化 range 属性
                model.openPrice = (openPrice.toString()) // 初始化 openPrice 属性
            }
            model.tradeVolume = (volume.toString()) // 初始化 tradeVolume 属性
            // A zero swap gives "0.00" rather than the "0.0" that Double.toString would produce;
            // commission below is treated the same way.
            model.swap = (if (swap == 0.0) "0.00" else swap.toString()) // 初始化 swap 属性
            model.commission =
                (if (commission != 0.0) commission.toString() else "0.00") // 初始化 commission 属性
            model.orderNo = (tradeID.toString()) // 初始化 orderNo 属性
            // Gives an empty string for users of type 1, otherwise the trader label built by
            // getTraderDisplayName.
            model.openPositionType = (getTraderDisplayName(this.ex)) // 初始化 openPositionType 属性
        }
        model.isTrader =(isTrader) // 初始化 trader 属性
        model.tradeID = (bean.tradePositionOrder.tradeID) // 初始化 tradeID 属性
        model.tradePositionOrder =(bean.tradePositionOrder) // 初始化 tradePositionOrder 属性
        model.BrokerTimeZone =(bean.BrokerTimeZone) // 初始化 brokerTimeZone 属性
        model.originPoint =(bean.originPoint) // 初始化 originPoint 属性
        model.originProfit =(bean.originProfit) // 初始化 originProfit 属性
        model.originOpenPrice =(bean.originOpenPrice) // 初始化 originOpenPrice 属性
        model.originCurrentPrice = (bean.originCurrentPrice) // 初始化 originCurrentPrice 属性
        model.exChange = (bean.exChange) // 初始化 exChange 属性
        model.ask = (bean.ask) // 初始化 ask 属性
        model.bid = (bean.bid) // 初始化 bid 属性
        return model
    }

    /**
     * Mirrors toOrderDetailModel for grouped rows, except range always comes from the bean and the
     * broker zone is read from brokerTimeZone.
     */
    @JvmStatic
    fun categoryToDetailModel(
        bean: BuzzCutCategoryBean,
        isTrader: Boolean,
    ): CommonOrderDetailModel? {
        val model = CommonOrderDetailModel()
        model.buyText = (bean.buyText?.toString() ?: "") // 初始化 buyText 属性
        model.buyColor = (bean.buyColor) // 初始化 buyColor 属性
        model.buyBgRes = (bean.buyBgRes) // 初始化 buyBgRes 属性
        model.symbol = (bean.symbol ?: "") // 初始化 symbol 属性
        model.profit = (bean.originProfit) // 初始化 profit 属性
        model.profitColor = (bean.profitColor) // 初始化 profitColor 属性
        model.range = (bean.range?.toString() ?: "") // 初始化 range 属性
        model.point = (bean.point?.toString() ?: "") // 初始化 point 属性
        model.pointColor = (bean.pointColor) // 初始化 pointColor 属性
        model.sl = (bean.sl) // 初始化 sl 属性
        model.tp = (bean.tp) // 初始化 tp 属性
        model.digits = (bean.digits) // 初始化 digits 属性
        with(bean.tradePositionOrder) {
            model.openTime = (TimeUtils.formatDateBetweenZones(
                com.blankj.utilcode.util.TimeUtils.millis2Date(openTime * 1000.toLong()),
                TimeZone.getDefault(), TimeZone.getTimeZone("UTC"), bean.brokerTimeZone
            ))// 初始化 openTime 属性
            model.openPrice = (openPrice.toString()) // 初始化 openPrice 属性
            model.tradeVolume = (volume.toString()) // 初始化 tradeVolume 属性
            model.swap = (if (swap == 0.0) "0.00" else swap.toString()) // 初始化 swap 属性
            model.commission =
                (if (commission != 0.0) commission.toString() else "0.00") // 初始化 commission 属性
            model.orderNo = (tradeID.toString()) // 初始化 orderNo 属性
            model.openPositionType = (getTraderDisplayName(this.ex)) // 初始化 openPositionType 属性
        }
        model.isTrader = (isTrader) // 初始化 trader 属性
        model.tradeID = (bean.tradePositionOrder.tradeID) // 初始化 tradeID 属性
        model.tradePositionOrder = (bean.tradePositionOrder) // 初始化 tradePositionOrder 属性
        model.BrokerTimeZone = (bean.brokerTimeZone) // 初始化 brokerTimeZone 属性
        model.originPoint =  (bean.originPoint) // 初始化 originPoint 属性
        model.originProfit = (bean.originProfit) // 初始化 originProfit 属性
        model.originOpenPrice = (bean.originOpenPrice) // 初始化 originOpenPrice 属性
        model.originCurrentPrice = (bean.originCurrentPrice) // 初始化 originCurrentPrice 属性
        model.exChange = (bean.exChange) // 初始化 exChange 属性
        model.ask = (bean.ask) // 初始化 ask 属性
        model.bid = (bean.bid) // 初始化 bid 属性
        return model
    }


    /**
     * 历史订单第一个实体类转换
     */
    @JvmStatic
    fun toHistoryFirstNode(
        itemEntity: TradePositionOrder,
    ): HistoryFirstNodeModel {
        // Builds a node on every call from one closed order, copying its figures and deriving
        // pips, colours and the side label.
        val model = HistoryFirstNodeModel()
        model.symbolName = itemEntity.symbol
        model.digits = itemEntity.digits
        model.volume = itemEntity.volume
        model.openPrice = itemEntity.openPrice
        model.profit = itemEntity.profit
        model.closePrice = itemEntity.closePrice
        model.pips = calcPips(itemEntity)
        model.profitColor =  getProfitColor(itemEntity.profit)
        // Each colour is picked by getProfitColor from the sign of its own value, so a zero value
        // takes the non-negative colour.
        model.volumeColor = getProfitColor(itemEntity.volume)
        model.pipsColor = getProfitColor(model.pips)
        model.volume = itemEntity.volume
        // Side text, text colour and drawable all test cmd against Buy.value(); any other cmd
        // shows SELL with white text and the sell drawable.
        model.buyText = if (itemEntity.cmd == Constants.OrdersOfFollowTrade.TradeReply.Buy.value()) "BUY" else "SELL"
        model.buyTextColor = if (itemEntity.cmd == Constants.OrdersOfFollowTrade.TradeReply.Buy.value()) ResUtils.getColor(R.color.color_576780) else Color.WHITE
        model.buyTextDrawable = if (itemEntity.cmd == Constants.OrdersOfFollowTrade.TradeReply.Buy.value()) R.drawable.shape_trader_order_buy_icon_new else R.drawable.shape_trader_order_sell_icon_new

        return model
    }

    /**
     * 将 mutableList 转化为 BuzzCutChildBean 列表
     */
    @JvmStatic
    fun toChildList(mutableList: MutableList<MultiItemEntity>): MutableList<MultiItemEntity> {
        // Makes one type 4 BuzzCutChildBean per entry, in input order; every entry must be a
        // CustomOrderHeadItemBean or the cast throws.
        val newList = mutableListOf<MultiItemEntity>() // 用于存储结果的新列表


        for (item in mutableList) { // 遍历每个 CustomOrderHeadItemBean
            item as CustomOrderHeadItemBean
            val newItem = BuzzCutChildBean()
            newItem.title = item.title // 将 newItem 的 title 字段设置为 item 的 title 字段
            newItem.symbol = item.symbol // 将 newItem 的 symbol 字段设置为 item 的 symbol 字段
            newItem.number = item.number // 将 newItem 的 number 字段设置为 item 的 number 字段
            newItem.numberColor = ResUtils.getColor(R.color.color_333333) // 初始化 numberColor 属性
            newItem.range = item.range // 初始化 range 属性
            newItem.point = item.point // 初始化 point 属性
            // Number and point colours here are fixed at color_333333 whatever their sign; only
            // profit is coloured by originProfit.
            newItem.pointColor = ResUtils.getColor(R.color.color_333333) // 初始化 pointColor 属性
            newItem.originProfit = (item.originProfit)
            // profit is copied as it is, without the restyling that headToChildBean applies.
            newItem.profit = item.profit
            newItem.profitColor = getProfitColor(item.originProfit)
            newItem.type = (4)
            newItem.buyText = item.buyText// 初始化 buyText 属性
            newItem.buyColor = item.buyColor// 初始化 buyColor 属性
            newItem.buyBgRes = item.buyBgRes// 初始化 buyBgRes 属性
            newItem.tradePositionOrder = item.detailItem?.tradePositionOrder ?: TradePositionOrder()
            newItem.sl = item.sl
            newItem.tp = item.tp
            newItem.openPrice = item.openPrice
            newItem.volume = item.volume ?: 0.0
            newItem.digits = item.digits
            newItem.originOpenPrice = item.originOpenPrice
            newItem.originCurrentPrice = item.originCurrentPrice
            newItem.originPoint = item.originPoint
            newItem.BrokerTimeZone = item.brokerTimeZone
            newItem.ask = item.ask
            newItem.bid = item.bid

            newList.add(newItem)
        }

        return newList
    }

    @JvmStatic
    fun getSymbolDigits(symbol: String?): Int {
        val manager = OnlineOrderDataManager.getInstance()
        // A null or empty symbol, or one absent from the map, falls back to 2 digits. Professional
        // brokers look in symbolMap, all others in mt4SymbolMap.
        return if (TextUtils.isEmpty(symbol)) 2
        else if (UserManager.isProfessionalBroker()){
            // This local val shadows the symbol parameter; from here on the name means the map
            // entry.
            val symbol = manager.symbolMap[symbol]
            if (symbol == null) 2 else symbol.digits
        } else {
            val symbol = manager.mt4SymbolMap[symbol]
            if (symbol == null) 2 else symbol.digits
        }
    }
    @JvmStatic
    fun getPriceTrendDrawable(origin: Double): Drawable {
        // Exactly zero, and NaN since both comparisons fail, gives the grey icon.
        val icon: Drawable = when {
            origin > 0 -> ResUtils.getDrawable2(com.solvator.basiclib.R.mipmap.ic_price_up)
            origin < 0 -> ResUtils.getDrawable2(com.solvator.basiclib.R.mipmap.ic_price_down)
            else -> ResUtils.getDrawable2(com.solvator.basiclib.R.mipmap.ic_price_gray)
        }
        return icon
    }

    private fun getTraderDisplayName(traderBean: ExBean?): String {
        // Users whose account userType is 1 always get an empty label.
        if (UserManager.getUserCopy()?.accountListModel?.userType == 1) {
            return ""
        }

        // A null ex or an empty traderName gives the guide_trade_branch_title string.
        // traderAccountIndex 0 shows the name alone; any other index is appended, so name X with
        // index 2 gives "X #2".
        return if (TextUtils.isEmpty(traderBean?.traderName)) ResUtils.getString2(
            R.string.guide_trade_branch_title
        ) else (if (traderBean != null && traderBean.traderAccountIndex == 0) traderBean.traderName else traderBean?.traderName + " #" + traderBean?.traderAccountIndex)
    }

    @JvmStatic
    fun getProfitColor(origin: Double): Int {
        // Zero counts as non-negative and takes color_1fbb95; NaN fails the test and takes
        // color_EB4E5C.
        return ResUtils.getColor(if (origin >= 0) R.color.color_1fbb95 else R.color.color_EB4E5C)
    }
}
