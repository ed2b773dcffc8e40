/*
 * Turns trading API responses into display models and chart data for the social trading screens,
 * picks a candle interval and padded time window for a span, renders a chart view to a PNG file,
 * and opens an order-details popup. Nothing is stored between calls; every function works from its
 * arguments and from resources read through ResUtils. buildOrderList passes each position through
 * buildOrderModel, which embeds one detail model built by buildTradeDetailModel. The save methods
 * size the view with layoutAndMeasureView before captureViewBitmap reads its width and height.
 * fillRecordChartBean fills the bean in place: it lines the follower series up with the trader
 * series' timestamps, then turns both into indexed chart entries with date labels.
 */
package com.solvator.componentsocial.widget.chart

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.callback.Pair4
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.newmodel.response.SocialAccHistoryTradeModel
import com.solvator.basiclib.net.model.newmodel.response.SocialOrderDetailsModel
import com.solvator.basiclib.utils.ArithUtils
import com.solvator.basiclib.utils.DateUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.digits
import com.solvator.basiclib.utils.parseToLong
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.RecordChartBean
import com.solvator.componentsocial.model.ViewModel.SocialOrderDetailModel
import com.solvator.componentsocial.model.ViewModel.SocialOrderModel
import com.solvator.componentsocial.widget.popupwindow.OrderDetailsBottomPopup
import com.github.mikephil.charting.data.Entry
import java.math.BigDecimal
import kotlin.math.max
import kotlin.math.pow
import org.joda.time.DateTime

/**
 * 图表辅助类，负责图表数据的处理和构建。
 */
class ChartHelper {
    /**
     * Holds no fields, so these functions can be called in any order and from any caller that can
     * reach ResUtils resources.
     */
    companion object {
        /**
         * 根据订单信息构建订单详情模型
         *
         * @param item 订单位置信息
         * @param isHistory 是否为历史订单
         * @param type 模式类型（仅处理 0）
         * @param brokerTimeZone 经纪商时区
         * @return 构建完成的订单详情模型
         */
        private fun buildTradeDetailModel(
            item: OrderPositionResponse.TradePositionOrder,
            isHistory: Boolean,
            type: Int,
            brokerTimeZone: Int
        ): SocialOrderDetailModel {
            // The detail model is keyed by the trade ID as a string. The identity fields set in
            // these first lines are always filled; the titled left/right fields below are filled
            // only when type is 0, and for any other type they stay unset.
            val model = SocialOrderDetailModel(item.tradeID.toString())
            model.openPrice = item.openPrice

            model.symbol = item.ex?.standardSymbol
            model.brokerSymbol = item.symbol ?: ""
            // A missing ex block gives broker ID 0 and a null standard symbol.
            model.brokerId = item.ex?.traderBrokerID ?: 0
            model.digits = item.digits
            // The history branch and the open branch write the same fields. The only difference is
            // that the open branch reorganises several fields when the position follows a trader
            // (followStatus 1 or 2).
            if (isHistory) {//是否历史订单
                when (type) {
                    0 -> {
                        model.closePrice = item.closePrice
                        model.left1Title = ResUtils.getString2(R.string.kaicang)
                        // openTime arrives in seconds and is multiplied by 1000 for DateTime. For
                        // example, 1700000000 becomes 1700000000000 ms. It is then shown shifted
                        // by brokerTimeZone.
                        model.left1Value = TimeUtils.formatDateWithOffset(
                            DateTime(item.openTime.toLong() * 1000).toDate(),
                            brokerTimeZone,
                            "dd MMM yyyy, HH:mm:ss"
                        )

                        model.openTime = item.openTime.toLong() * 1000
                        model.left2Title = ResUtils.getString2(R.string.stop_win)
                        // A take-profit or stop-loss of 0 or below means none was set and shows
                        // "--". Otherwise the value is formatted to the position's digits.
                        model.left2Value =
                            if (item.tp > 0) StringUtils.getStringByDigits(item.tp.toString(), item.digits) else "--"
                        model.left3Title = ResUtils.getString2(R.string.stop_lose)
                        model.left3Value =
                            if (item.sl > 0) StringUtils.getStringByDigits(item.sl.toString(), item.digits) else "--"
                        model.left4Title = ResUtils.getString2(R.string.order_number)
                        model.left4Value = item.tradeID.toString()
                        model.left5Title = ResUtils.getString2(R.string.trade_standard_lot)
                        // An explicit 0.0 shows "--". When ex or standardLots is null, the
                        // comparison with 0.0 is false, so the value falls back to BigDecimal("0")
                        // and shows "0" rather than "--".
                        model.left5Value =
                            if (item.ex?.standardLots == 0.0) "--" else BigDecimal(item.ex?.standardLots?.toString() ?: "0").toString()

                        model.right1Title = ResUtils.getString2(R.string.pingcang)
                        model.right1Value = TimeUtils.formatDateWithOffset(
                            DateTime(item.closeTime.toLong() * 1000).toDate(),
                            brokerTimeZone,
                            "dd MMM yyyy, HH:mm:ss"
                        )
                        model.closeTime = item.closeTime.toLong() * 1000
                        model.right2Title = ResUtils.getString2(R.string.swaps)
                        // A zero swap or commission is written as the literal "$0". Only non-zero
                        // values go through the dollar formatter.
                        model.right2Value =
                            if (item.swap == 0.0) "$0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(item.swap)
                        model.right3Title = ResUtils.getString2(R.string.commission)
                        model.right3Value =
                            if (item.commission != 0.0) DoubleUtil.addDollarUnitOf2DecimalAndSetComma(item.commission) else "$0"
                        model.right4Title = ResUtils.getString2(R.string.standard_symbol)
                        model.right4Value =
                            if (item.ex?.standardSymbol.isNullOrBlank()) "--" else item.ex?.standardSymbol ?: ""

                        model.totalProfit = DoubleUtil.addDollarUnitOf2DecimalAndSetComma(item.profit)
                        // A strictly negative profit takes color_eb4654, and zero or positive
                        // takes color_1fbb95.
                        model.totalProfitColor =
                            ResUtils.getColor(if (item.profit < 0) R.color.color_eb4654 else R.color.color_1fbb95)
                    }

                    else -> {
                        //什么都不做
                    }
                }
            } else {
                when (type) {
                    0 -> {
                        model.closePrice = item.closePrice
                        model.left1Title = ResUtils.getString2(R.string.kaicang)
                        model.left1Value = TimeUtils.formatDateWithOffset(
                            DateTime(item.openTime.toLong() * 1000).toDate(),
                            brokerTimeZone,
                            "dd MMM yyyy, HH:mm:ss"
                        )
                        model.openTime = item.openTime.toLong() * 1000
                        model.left2Title = ResUtils.getString2(R.string.stop_win)
                        model.left2Value =
                            if (item.tp > 0) StringUtils.getStringByDigits(item.tp.toString(), item.digits) else "--"
                        model.left3Title = ResUtils.getString2(R.string.stop_lose)
                        model.left3Value =
                            if (item.sl > 0) StringUtils.getStringByDigits(item.sl.toString(), item.digits) else "--"
                        // For a following position, the slot that normally holds the order number
                        // shows the standard symbol, and the trade ID moves to left6 as the
                        // follower ticket.
                        if (item.ex?.followStatus == 1 || item.ex?.followStatus == 2) {
                            model.left4Title = ResUtils.getString2(R.string.standard_symbol)
                            model.left4Value =
                                if (item.ex?.standardSymbol.isNullOrBlank()) "--" else item.ex?.standardSymbol ?: ""
                            model.left6Title = ResUtils.getString2(R.string.follower_ticket)
                            model.left6Value = item.tradeID.toString()
                        } else {
                            model.left4Title = ResUtils.getString2(R.string.order_number)
                            model.left4Value = item.tradeID.toString()
                        }


                        model.left5Title = ResUtils.getString2(R.string.trade_standard_lot)
                        model.left5Value =
                            if (item.ex?.standardLots == 0.0) "--" else BigDecimal(item.ex?.standardLots?.toString() ?: "0").toString()

                        model.right1Title = ResUtils.getString2(R.string.pingcang)
                        model.right1Value = TimeUtils.formatDateWithOffset(
                            DateTime(item.closeTime.toLong() * 1000).toDate(),
                            brokerTimeZone,
                            "dd MMM yyyy, HH:mm:ss"
                        )
                        model.closeTime = item.closeTime.toLong() * 1000
                        model.right2Title = ResUtils.getString2(R.string.swaps)
                        model.right2Value =
                            if (item.swap == 0.0) "$0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(item.swap)
                        model.right3Title = ResUtils.getString2(R.string.commission)
                        model.right3Value =
                            if (item.commission != 0.0) DoubleUtil.addDollarUnitOf2DecimalAndSetComma(item.commission) else "$0"
                        if (item.ex?.followStatus == 1 || item.ex?.followStatus == 2) {
                            model.right4Title = ResUtils.getString2(R.string.close_type)
                            // followStatus 2 labels the close as manual. Because the enclosing
                            // check only admits 1 or 2, every other case here is 1 and labels it
                            // as a follow close.
                            model.right4Value = if (item.ex?.followStatus == 2) {
                                ResUtils.getString2(R.string.trade_manual_close_order)
                            } else {
                                ResUtils.getString2(R.string.trade_follow_close_order)
                            }
                            model.right5Title = ResUtils.getString2(R.string.trader_ticket)
                            model.right5Value = item.ex?.traderTradeID?.toString() ?: ""
                            model.right6Title = ResUtils.getString2(R.string.trader)
                            // A trader account index of 1 or more is appended to the name, for
                            // example name "Alex" and index 2 give "Alex #2". An index of 0 or a
                            // missing ex shows the name alone.
                            if ((item.ex?.traderAccountIndex ?: 0) >= 1) {
                                model.right6Value = "${item.ex?.traderName} #${
                                    item.ex?.traderAccountIndex ?: ""
                                }" //账户序号有效时，名称后加 #序号
                            } else {
                                model.right6Value = item.ex?.traderName
                            }
                        } else {
                            model.right4Title = ResUtils.getString2(R.string.standard_symbol)
                            model.right4Value =
                                if (item.ex?.standardSymbol.isNullOrBlank()) "--" else item.ex?.standardSymbol ?: ""
                        }

                        model.totalProfit = DoubleUtil.addDollarUnitOf2DecimalAndSetComma(item.profit)
                        model.totalProfitColor =
                            ResUtils.getColor(if (item.profit < 0) R.color.color_eb4654 else R.color.color_1fbb95)

                    }

                    else -> {
                        //什么都不做
                    }
                }
            }
            return model
        }

        /**
         * 根据订单信息构建订单模型
         *
         * @param item 订单位置信息
         * @param isHistory 是否为历史订单
         * @param type 模式类型
         * @param brokerTimeZone 经纪商时区
         * @return 构建完成的订单模型
         */
        private fun buildOrderModel(
            item: OrderPositionResponse.TradePositionOrder,
            isHistory: Boolean,
            type: Int,
            brokerTimeZone: Int
        ): SocialOrderModel {
            // The list card wraps exactly one detail model built from the same item, so the card
            // and its detail always share isHistory, type and time zone.
            val model = SocialOrderModel(item.tradeID.toString(), listOf(buildTradeDetailModel(item, isHistory, type, brokerTimeZone)))
            model.hide = false
            model.digits = item.digits


            model.isExpandEnable = false
            // The title uses the standard symbol and falls back to the broker symbol, then to "",
            // when the standard symbol is null or blank.
            model.title = if (item.ex?.standardSymbol.isNullOrBlank()) item.symbol ?: "" else item.ex?.standardSymbol
            // The buy/sell direction here comes from comparing cmd with the TradeReply.Buy
            // constant, while the pip sign below branches on cmd == 0 directly.
            model.isBuy = item.cmd == Constants.OrdersOfFollowTrade.TradeReply.Buy.value
            model.profit = DoubleUtil.addDollarUnitOf2DecimalAndSetComma(item.profit)
            model.profitColor = ResUtils.getColor(if (item.profit < 0) R.color.color_dd5555 else R.color.color_00945F)
            model.number = item.volume.toString() + " Lots"

            // With digits above 0, prices are formatted to that many decimals. With 0 or fewer
            // digits, the Double's own toString is shown unchanged.
            if (item.digits > 0) {
                model.openPrice = StringUtils.getStringByDigits(item.openPrice.toString(), item.digits)
                model.closePrice = StringUtils.getStringByDigits(item.closePrice.toString(), item.digits)
            } else {
                model.openPrice = item.openPrice.toString()
                model.closePrice = item.closePrice.toString()
            }

            model.range = SpanUtils().append(model.openPrice ?: "").setForegroundColor(ResUtils.getColor(R.color.color_333333))
                .append(" - ")
                .append(model.closePrice ?: "").setForegroundColor(ResUtils.getColor(R.color.color_333333)).create()


            // 点数：价格差乘以 10^(digits-1)
            val pow = 10.0.pow((item.digits - 1).toDouble())
            // The price difference is scaled by 10^(digits-1), so one pip is ten of the smallest
            // price steps. For example, digits 5, open 1.10000 and close 1.10250 give 0.0025 ×
            // 10^4 = 25.0 pips. Buys take close minus open and sells take open minus close, so a
            // losing trade gives negative pips. Each branch also writes closePrice into the input
            // item's bid or ask, which changes the caller's object.
            val piou = if (item.cmd == 0) {
                //买单，BID是Close Price
                item.bid = item.closePrice.toString()
                DoubleUtil.round2Decimal(ArithUtils.mul(ArithUtils.sub(item.closePrice, item.openPrice), pow))
            } else {
                //卖单，ASK是Close Price
                item.ask = item.closePrice.toString()
                DoubleUtil.round2Decimal(ArithUtils.mul(ArithUtils.sub(item.openPrice, item.closePrice), pow))
            }
            // The rounded pip value is formatted with two decimals and a " pips" suffix, for
            // example "25.00 pips" if formatNormal pads.
            model.point = "${DoubleUtil.formatNormal(
                piou,
                2
            )} pips"

            // hide was set to false at the top of this method, so isShowBuy is always true here.
            model.isShowBuy = model.hide == false
            model.buyColor = if (model.isBuy == true) ResUtils.getColor(R.color.color_576780) else Color.WHITE
            model.buyText =
                if (model.isBuy == true) {
                    ResUtils.getString2(R.string.buy_upper_case)
                } else {
                    ResUtils.getString2(R.string.sell_upper_case)
                }
            model.buyBgRes = if (model.isBuy == true) R.drawable.shape_trader_order_buy_icon_new else R.drawable.shape_trader_order_sell_icon_new

            // orderId takes item.id, which is a different field from tradeID used for the model
            // key and card title.
            model.orderId = item.id
            return model
        }

        /**
         * 布局和测量视图
         *
         * @param view 要布局和测量的视图
         * @param width 宽度规格
         * @param height 高度规格
         */
        private fun layoutAndMeasureView(view: View, width: Int, height: Int) {
            // The first layout gives the view its size. Measuring with EXACTLY specs then forces
            // both dimensions, and the second layout applies the measured size. Views that were
            // never attached to a window need this before they can draw.
            view.layout(0, 0, width, height)
            val screenWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            val screenHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            view.measure(screenWidth, screenHeight)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }

        /**
         * 捕获视图的位图
         *
         * @param view 要捕获的视图
         * @return 捕获的位图
         */
        private fun captureViewBitmap(view: View): Bitmap {
            // Reads the size left by the last layout, so layoutAndMeasureView must run first. A
            // width or height of 0 makes Bitmap.createBitmap throw IllegalArgumentException.
            val width = view.width
            val height = view.height
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Painting white first means any transparent areas of the view come out white in the
            // saved PNG rather than clear.
            canvas.drawColor(Color.WHITE)
            view.layout(0, 0, width, height)
            view.draw(canvas)
            return bitmap
        }

        /**
         * 计算K线范围
         *
         * @param startTime 开始时间
         * @param endTime 结束时间
         * @return K线范围的配对信息
         */
        fun calcKlineRange(startTime: Long, endTime: Long): Pair4<String, Long, Long, Long> {
            // 根据起始时间和结束时间推断样式，超过86400分钟的显示周K
            val diffMinute: Long = (endTime - startTime) / 60
            // 根据时间段 生成查询K线的样式
            val pair = when (diffMinute) {
                in 0..60 -> {
                    // Times are in seconds, and integer division floors the span to whole minutes;
                    // for example, 119 seconds counts as 1 minute. Each branch pairs a resolution
                    // code with a padding in seconds. A 2-hour span is 120 minutes, which selects
                    // "5" with 900 s of padding.
                    Pair("1", 180L)
                }

                in 61..300 -> {
                    Pair("5", 900L)
                }

                in 301..900 -> {
                    Pair("15", 2700L)
                }

                in 901..1800 -> {
                    Pair("30", 5400L)
                }

                in 1801..3600 -> {
                    // 1801 to 3600 minutes (up to 60 hours) uses "60" with 3 hours of padding.
                    // 3601 to 14400 minutes uses "240" with 12 hours, and 14401 to 86400 minutes
                    // uses "D" with 3 days.
                    Pair("60", 3 * 3600L)
                }

                in 3601..4 * 3600 -> {
                    Pair("240", 12 * 3600L)
                }

                in 4 * 3600 + 1..86400 -> {
                    Pair("D", 3 * 24 * 3600L)
                }

                else -> {
                    // Spans over 86400 minutes fall here, and so does a negative span when endTime
                    // is before startTime. Both select weekly candles with 21 days of padding.
                    Pair("W", 21 * 24 * 3600L)
                }
            }

            // The padding is applied on both sides so candles before the open and after the close
            // are included. For the 2-hour example the result is ("5", start − 900, end + 900, 0).
            // The fourth slot is always 0.
            return Pair4(
                pair.first,
                startTime - pair.second,
                endTime + pair.second,
                0L
            )
        }

        /**
         * 构建订单列表
         *
         * @param data 订单位置响应数据
         * @param isHistory 是否为历史订单
         * @param type 模式类型
         * @return 构建完成的订单列表
         */
        fun buildOrderList(
            data: OrderPositionResponse,
            isHistory: Boolean,
            type: Int,
        ): List<SocialOrderModel> {
            val orders = mutableListOf<SocialOrderModel>()
            // One model per item, in input order, all using the response's single brokerTimeZone.
            // Empty items give an empty list.
            for (item in data.items) {
                val model = buildOrderModel(item, isHistory, type, data.brokerTimeZone)
                orders.add(model)
            }
            return orders
        }

        /**
         * 保存K线图为图片
         *
         * @param act 当前Activity
         * @param view 要保存的K线图视图
         * @return 保存图片的路径
         */
        fun saveKChartImage(act: Activity, view: View): String {
            // 获取屏幕尺寸
            val dm = DisplayMetrics()
            act.windowManager.defaultDisplay.getMetrics(dm)
            // The output size comes from the y880 and y440 dimension resources, not from the
            // display metrics read just above.
            val screenWidth = ResUtils.getDimensionPixelOffset2(R.dimen.y880)
            val screenHeight = ResUtils.getDimensionPixelOffset2(R.dimen.y440)
            layoutAndMeasureView(view, screenWidth, screenHeight)
            val leftTranBitmap: Bitmap = captureViewBitmap(view)
            // The millisecond timestamp in the name keeps each save as a new file under
            // Config.savePicPath. The path is returned as built, without any check here that the
            // write succeeded.
            val path: String = Config.savePicPath + "social_k_chart_" + System.currentTimeMillis() + ".png"
            FileUtil.saveImageToSDCard(leftTranBitmap, 100, path)
            return path
        }

        /**
         * 保存记录列表K线图为图片。
         *
         * @param act Activity实例
         * @param view 要保存的视图
         * @param isKChart 是否为K线图
         * @return 图片路径
         */
        fun saveRecordChartImage(act: Activity, view: View, isKChart: Boolean): String {
            // 获取屏幕尺寸
            val dm = DisplayMetrics()
            act.windowManager.defaultDisplay.getMetrics(dm)
            val screenWidth = ResUtils.getDimensionPixelOffset2(R.dimen.y880)
            // The K-line variant uses the taller y500 height, and the other chart uses y440. The
            // width is y880 in both cases.
            val screenHeight = if (isKChart) ResUtils.getDimensionPixelOffset2(R.dimen.y500) else ResUtils.getDimensionPixelOffset2(R.dimen.y440)
            layoutAndMeasureView(view, screenWidth, screenHeight)
            val leftTranBitmap: Bitmap = captureViewBitmap(view)
            val path: String = Config.savePicPath + "social_record_chart_" + System.currentTimeMillis() + ".png"
            FileUtil.saveImageToSDCard(leftTranBitmap, 100, path)
            return path
        }


        /**
         *
         * 创建订单详情模型
         *
         * @param data API返回的订单详情数据
         * @param digitsFromQt 指定的精度，默认为-1（按价格推算）
         * @return 构建完成的订单详情模型
         */
        fun buildOrderDetailModel(
            data: SocialOrderDetailsModel,
            digitsFromQt: Int = -1
        ): SocialOrderDetailModel {
            // 获取基本信息
            val apiBaseinfo = data.baseinfo
            // Builds the detail model from an order-details response. Unlike buildTradeDetailModel
            // it has no type or history switch, so every titled field is always filled. It also
            // adds user, account, nickname and time-zone text.
            val model = SocialOrderDetailModel(
                apiBaseinfo.tradeID.toString()
            )

            model.openPrice = DoubleUtil.parseDouble(apiBaseinfo.openPrice ?: "0")

            model.symbol = apiBaseinfo.standardSymbol
            model.brokerSymbol = apiBaseinfo.symbol
            model.brokerId = apiBaseinfo.brokerID
            model.userId = apiBaseinfo.userID
            model.accountIndex = apiBaseinfo.accountIndex
            // A null open or close price string is parsed as "0".
            model.closePrice = DoubleUtil.parseDouble(apiBaseinfo.closePrice ?: "0")

            // 未指定精度时，取开仓价和平仓价小数位数的较大值
            model.digits = if(digitsFromQt == -1) max(apiBaseinfo.openPrice.digits(), apiBaseinfo.closePrice.digits()) else digitsFromQt


            // The digits chosen just above set the decimals for TP and SL. They come from
            // digitsFromQt, or when it is -1, from the larger digits() result of the open and
            // close price strings.
            model.left1Title = ResUtils.getString2(R.string.kaicang)
            // A blank open time gives an empty label. Otherwise the seconds value is scaled to ms
            // and shifted by the response's timeZone.
            model.left1Value = if (apiBaseinfo.openTime.isNullOrBlank()) "" else TimeUtils.formatDateWithOffset(
                DateTime(apiBaseinfo.openTime.parseToLong() * 1000).toDate(),
                data.baseinfo?.timeZone ?: 0,
                "yyyy/MM/dd HH:mm:ss"
            )

            // openTime and closeTime keep the parsed value without the ×1000 used for the labels,
            // while buildTradeDetailModel stores milliseconds.
            model.openTime = apiBaseinfo.openTime.parseToLong()
            model.left2Title = ResUtils.getString2(R.string.stop_win)
            // Only an exactly empty TP or SL string shows "--". Any other string is reformatted to
            // model.digits.
            model.left2Value = if (apiBaseinfo.tPStr == "") "--" else StringUtils.getStringByDigits(apiBaseinfo.tPStr, model.digits)
            model.left3Title = ResUtils.getString2(R.string.stop_lose)
            model.left3Value = if (apiBaseinfo.sLStr == "") "--" else StringUtils.getStringByDigits(apiBaseinfo.sLStr, model.digits)

            // -100 is treated as no time zone and gives "UTC--". Otherwise the sign is added
            // explicitly: 8 gives "UTC+8", -5 gives "UTC-5" and 0 gives "UTC+0".
            model.brokerTimeZone = if (apiBaseinfo.timeZone == -100) "UTC--" else "UTC" + (if (apiBaseinfo.timeZone >= 0) "+" else "-") + kotlin.math.abs(
                apiBaseinfo.timeZone
            )
            model.left4Title = ResUtils.getString2(R.string.broker_hands)
            // When format2Decimal returns null, broker lots show "--".
            model.left4Value = DoubleUtil.format2Decimal(apiBaseinfo.brokerLots) ?: "--"

            model.right1Title = ResUtils.getString2(R.string.pingcang)
            model.right1Value = if (apiBaseinfo.closeTime.isNullOrBlank()) "" else TimeUtils.formatDateWithOffset(
                DateTime(apiBaseinfo.closeTime.parseToLong() * 1000).toDate(),
                data.baseinfo.timeZone,
                "yyyy/MM/dd HH:mm:ss"
            )
            model.closeTime = apiBaseinfo.closeTime.parseToLong()
            model.right2Title = ResUtils.getString2(R.string.swaps)
            model.right2Value = if (apiBaseinfo.swaps == 0.0) "$0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(apiBaseinfo.swaps)
            model.right3Title = ResUtils.getString2(R.string.commission)
            model.right3Value =
                if (apiBaseinfo.commission == 0.0) "$0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(apiBaseinfo.commission)
            model.right4Title = ResUtils.getString2(R.string.order_number)
            model.right4Value = apiBaseinfo.tradeID.toString()
            // Zero profit shows "$0". The colour test uses < 0, so zero counts as a gain colour.
            model.totalProfit = if (apiBaseinfo.profit == 0.0) "$0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(apiBaseinfo.profit)
            model.totalProfitColor =
                ResUtils.getColor(if (apiBaseinfo.profit < 0) R.color.color_eb4654 else R.color.color_1fbb95)

            // profitCF comes from the outer response, not from baseinfo, and has no "$0" special
            // case.
            model.profitCF = DoubleUtil.addDollarUnitOf2DecimalAndSetComma(data.profitCF)
            model.accountIndex = apiBaseinfo.accountIndex
            model.nickName = apiBaseinfo.nickName
            return model
        }

        // ================== 数据模型构建方法 ==================
        fun fillRecordChartBean(
            bean: RecordChartBean,
            data: SocialAccHistoryTradeModel
        ): RecordChartBean {
            // Fills the given bean in place and returns the same instance. Money and lot values
            // become display strings, and the two series become MPAndroidChart entries indexed
            // 0..n-1.
            bean.moneyClose = if (data.moneyClose == 0.0) "$0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(data.moneyClose)
            bean.lots = DoubleUtil.format2Decimal(data.lots)
            bean.dealClose = data.dealClose
            bean.dealCloseCF = data.dealCloseCF


            bean.symbol = data.symbol
            bean.brokerSymbol = data.brokerSymbol

            bean.moneyCF = if (data.moneyCF != 0.0) DoubleUtil.addDollarUnitOf2DecimalAndSetComma(data.moneyCF) else "$0"

            val moneyCloseList = arrayListOf<Entry>()
            val moneyCloseXValueList = arrayListOf<String>()
            // Despite its name, moneyCloseList2CF is the trader series (data.moneyCloseList), and
            // moneyCloseCFList is the follower series.
            val moneyCloseCFList = data.moneyCloseCFList
            val moneyCloseList2CF = data.moneyCloseList
            // Alignment runs only when the follower series is non-empty but shorter than the
            // trader series. Then one follower point is rebuilt per trader timestamp, so both
            // series end up the same length and can share x indexes.
            val newMoneyCloseCFList = mutableListOf<SocialAccHistoryTradeModel.MoneyCloseCFListBean>()


            // 兼容后端接口的异常数据：moneyCloseCFList 比 moneyCloseList 短
            if (moneyCloseCFList.size > 0 && moneyCloseCFList.size < moneyCloseList2CF.size) {
                // 用于存储上一个value，初始化为"0"
                var lastValue = "0"
                // 遍历moneyCloseList2CF
                for ((i, item1) in moneyCloseList2CF.withIndex()) {
                    // 标志位，用于记录是否找到了匹配的time
                    var foundMatch = false
                    // 遍历moneyCloseCFList
                    for (item2 in moneyCloseCFList) {
                        // 检查time是否匹配
                        if (item1.time.toLong() == item2.time.toLong()) {
                            // 生成新的数据，时间用moneyCloseList的，value用moneyCloseCFList的
                            val newData = SocialAccHistoryTradeModel.MoneyCloseCFListBean()
                            newData.time = item1.time
                            // A matching timestamp takes the follower value and remembers it for
                            // later gaps. For example, trader times [t1, t2, t3] with follower
                            // [(t2, "5")] give [(t1, "0"), (t2, "5"), (t3, "5")].
                            lastValue = item2.value
                            newData.value = lastValue
                            // Exactly one point is added for each i in order, so the list size
                            // equals i here and add(i, …) appends.
                            newMoneyCloseCFList.add(i,newData)
                            // 标志位置为true，表示找到了匹配项
                            foundMatch = true
                            break
                        }
                    }

                    // 如果没有找到匹配项，时间用moneyCloseList2CF的，value用上一个的
                    if (!foundMatch) {
                        // 生成新的数据
                        val newData = SocialAccHistoryTradeModel.MoneyCloseCFListBean()
                        // A timestamp with no follower match repeats the last matched value. If
                        // nothing has matched yet, that value is still "0", and index 0 is always
                        // set to "0" when it has no match.
                        newData.time = item1.time
                        //第一个元素 “0”
                        if (i==0) newData.value = "0" else newData.value = lastValue
                        // 将新的数据添加到newMoneyCloseCFList中
                        newMoneyCloseCFList.add(i,newData)
                    }
                }

                // After alignment the trader list is used unchanged, and the rebuilt list replaces
                // the follower one.
                bean.traderOriginList = data.moneyCloseList
                bean.followerOriginList = newMoneyCloseCFList

            } else {
                // When the follower series is empty, the same length or longer, it is used as is,
                // so the two series may differ in length.
                bean.traderOriginList = data.moneyCloseList
                bean.followerOriginList = data.moneyCloseCFList
            }

            // The x value is the list index, not the timestamp. Labels map index to date text for
            // the axis.
            bean.traderOriginList?.forEachIndexed { index, bean3 ->
                moneyCloseXValueList.add(
                    when (index) {
                        // The first and last points are labelled "MM/dd" and inner points "dd". A
                        // one-point list matches index 0 and gets "MM/dd".
                        0, data.moneyCloseList.size - 1 -> DateUtils.numberDateFormat(
                            bean3.time,
                            "MM/dd"
                        )

                        else -> DateUtils.numberDateFormat(bean3.time, "dd")
                    }
                )
                val entry = Entry()
                entry.x = index.toFloat()
                // Each value string is parsed, passed through format2Decimal and parsed again to
                // Float for the chart's y value.
                entry.y = DoubleUtil.format2Decimal(DoubleUtil.parseDouble(bean3.value)).toFloat()
                moneyCloseList.add(entry)
            }
            bean.moneyCloseXValueList = moneyCloseXValueList
            bean.moneyCloseList = moneyCloseList


            val moneyCloseList2 = arrayListOf<Entry>()
            val moneyCloseXValueList2 = arrayListOf<String>()
            // Same labelling and entry building as the trader series, but the last index comes
            // from the follower list's own size.
            bean.followerOriginList?.forEachIndexed { index, bean2 ->
                moneyCloseXValueList2.add(
                    when (index) {
                        0, (bean.followerOriginList?.size ?: 0) - 1 -> DateUtils.numberDateFormat(
                            bean2.time,
                            "MM/dd"
                        )

                        else -> DateUtils.numberDateFormat(bean2.time, "dd")
                    }
                )
                val entry2 = Entry()
                entry2.x = index.toFloat()
                entry2.y = DoubleUtil.format2Decimal(DoubleUtil.parseDouble(bean2.value)).toFloat()
                moneyCloseList2.add(entry2)
            }
            bean.moneyCloseCXValueFList = moneyCloseXValueList2
            bean.moneyCloseCFList = moneyCloseList2

            return bean
        }

        /**
         * Fills the pending-order string resource with an integer count. Empty input uses 0; for
         * example, "3" inserts 3.
         */
        fun formatPendingOrderText(str: String): String {
            return try {
                val string2 = ResUtils.getString2(R.string.social_pen_order_text)
                if (!TextUtils.isEmpty(str)) {
                    // A non-numeric string such as "abc" makes toInt throw NumberFormatException.
                    // The catch then formats with 0.
                    String.format(string2, str.toInt())
                } else {
                    String.format(string2, 0)
                }
            } catch (e: Exception) {
                // The exception is printed and the same resource is formatted again with 0, so
                // callers always get text back instead of an exception from bad input.
                e.printStackTrace()
                val string2 = ResUtils.getString2(R.string.social_pen_order_text)
                String.format(string2, 0)
            }
        }


        /**
         * 显示订单详情弹窗
         * @param accountIndex 账户索引
         * @param orderId 订单ID
         */
        fun showOrderDetailsPopup(context: Context, accountIndex: Int, orderId: Int) {
            // The details request starts before the popup is shown, so loading runs while XPopup
            // attaches the view.
            val popup = OrderDetailsBottomPopup(context)
            popup.loadOrderDetails(accountIndex, orderId)
            // moveUpToKeyboard(false) keeps the bottom popup in place if a soft keyboard opens.
            XPopup.Builder(context)
                .moveUpToKeyboard(false)
                .asCustom(popup)
                .show()
        }

    }
}
