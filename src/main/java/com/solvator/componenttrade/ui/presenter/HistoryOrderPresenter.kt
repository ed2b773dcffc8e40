/*
 * Loads the logged-in account's closed-order history one page at a time and turns each order into
 * a row bean for the View. It also fetches daily profit and volume chart series and saves a
 * screenshot to a file. requestHistoryOrders stores the response's totals and broker time zone in
 * fields before it builds any rows, so the builders read the values of the current page. Credit
 * and balance entries go to buildThreeItem, and every other order goes through buildItem to
 * buildHeadItem. Every subscription is added to mCompositeDisposable, and all results come back to
 * the View through callbacks.
 */
package com.solvator.componenttrade.ui.presenter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.util.SparseArray
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.constants.Constants.OrdersOfFollowTrade
import com.solvator.basiclib.data.viewmodel.CustomOrderDetailItemBean
import com.solvator.basiclib.data.viewmodel.CustomOrderHeadItemBean
import com.solvator.basiclib.data.viewmodel.CustomOrderThreeItemBean
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.kotlin.withLoading
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.newmodel.request.HistoryOrderRequest
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.utils.ArithUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.ScreenUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.componenttrade.R
import com.github.mikephil.charting.data.BarEntry
import io.reactivex.Observable
import org.joda.time.DateTime
import java.util.TimeZone
import javax.inject.Inject

class HistoryOrderPresenter @Inject constructor() : WPresenter<HistoryOrderPresenter.View>() {

    /**
     * Total record count the server reports; every successful page response overwrites it, and it
     * is passed to the View with each page.
     */
    private var total = 0

    private var totalProfit = 0.0

    private var totalLots = 0.0

    /**
     * Broker time-zone value from the latest history response; the row and detail builders read
     * it, so it must be set before they run.
     */
    private var brokerTimeZone = 0

    /**
     * Callbacks the presenter drives; each request method ends in exactly one success or failure
     * callback, except requestChartData, which sends no success callback for an unknown type.
     */
    interface View : IView {
        fun getHistoryOrderSuccess(resultList: List<MultiItemEntity>, total: Int)
        fun getHistoryOrderFailed(message: String?)
        fun getHistoryLotsAndProfitSuccess(totalLots: Double, totalProfit: Double)
        fun getProfitChartSuccess(
            totalProfits: Double,
            profitXList: ArrayList<Long>,
            profitYValueList: SparseArray<Double>,
            profitLists: ArrayList<BarEntry>
        )

        fun getVolumeChartSuccess(
            totalLots: Double,
            profitXList: ArrayList<Long>,
            volumeYValueList: SparseArray<Double>,
            volumeLists: ArrayList<BarEntry>
        )

        fun getChartDataFailed(type: Int)

        fun getScreenShotSuccess(isSuccess: Boolean, fileFullPath: String?)

        fun isTrader(): Boolean
    }

    /**
     * Requests one page of 15 closed orders, newest close time first, filtered to the
     * closeBeginTime..closeEndTime range; if no user is logged in it returns without any callback.
     */
    fun requestHistoryOrders(
        pageIndex: Int,
        closeBeginTime: Long,
        closeEndTime: Long,
        noLoading: Boolean = false
    ) {
        if (!UserManager.isLoggedIn()) {
            return
        }

        HistoryOrderRequest().apply {
            account = UserManager.getAccountNumber()
            brokerID = UserManager.getBrokerId()
            this.pageIndex = pageIndex
            pageSize = 15
            this.closeBeginTime = closeBeginTime
            this.closeEndTime = closeEndTime
            orderBy = OrdersOfFollowTrade.OrderBy.DESC.value
            orderField = OrdersOfFollowTrade.OrderField.CloseTime.value
            type = OrdersOfFollowTrade.TradeRequestType.History.value
        }.run {
            //仅第一页且未禁用时显示加载框
            var orderShowLoading: IView? = mView
            // The loading view is passed only for the first page when noLoading is false; for
            // example, pageIndex 2 or noLoading true both pass null, so paging and silent
            // refreshes show no dialog.
            if (pageIndex != 1 || noLoading) {
                orderShowLoading = null
            }

            HttpManager.getInstance()
                .tradeApi
                .getHistoryOrder(UserManager.getUserId(), UserManager.getAccountIndex(), this)
                .withLoading(orderShowLoading)
                .ioToMain()
                .subscribe({
                    // The fields are overwritten before the items are built, because
                    // buildThreeItem and the detail builder read brokerTimeZone from this
                    // response.
                    if (it.isSuccess) {
                        val data = it.data
                        total = data.total
                        brokerTimeZone = data.brokerTimeZone
                        totalProfit = data.totalProfit
                        totalLots = data.totalLots

                        val tempList = mutableListOf<MultiItemEntity>()

                        // A null items list still produces a success callback, with an empty list
                        // and the server total.
                        data.items?.run {
                            // Every order, credit and balance entries included, gets the close
                            // price formatted to its digits, in bid for buy orders and in ask for
                            // all others.
                            forEach { item ->
                                if (item.cmd == OrdersOfFollowTrade.TradeReply.Buy.value) {
                                    //如果是买入，则设置bid值
                                    item.bid = StringUtils.getStringByDigits(item.closePrice, item.digits)
                                } else {
                                    //如果是卖出，则设置ask值
                                    item.ask = StringUtils.getStringByDigits(item.closePrice, item.digits)
                                }

                                // Credit and balance entries become the simpler three-field bean;
                                // all other commands become full head rows.
                                if (item.cmd == OrdersOfFollowTrade.TradeReply.Credit.value
                                    || item.cmd == OrdersOfFollowTrade.TradeReply.Balance.value) {
                                    tempList.add(buildThreeItem(item))
                                } else {
                                    tempList.add(buildItem(item))
                                }
                            }
                        }

                        // The lots and profit summary is sent only with page 1, so loading later
                        // pages does not post the totals again.
                        if (pageIndex == 1){
                            mView?.getHistoryLotsAndProfitSuccess(totalLots, totalProfit)
                        }
                        mView?.getHistoryOrderSuccess(tempList, total)
                    } else {
                        mView?.getHistoryOrderFailed(it.message)
                    }
                }, {
                    // Network or parsing errors reach the View as a generic failure text, not the
                    // exception message.
                    it.printStackTrace()
                    mView?.getHistoryOrderFailed(ResUtils.getString2(R.string.request_failed_tip))
                })
        }.apply {
            // Registered with the presenter's other subscriptions in mCompositeDisposable.
            addTo(mCompositeDisposable)
        }

    }

    /**
     * List entry for a regular order; it is only the head row, built by buildHeadItem.
     */
    private fun buildItem(item: OrderPositionResponse.TradePositionOrder): MultiItemEntity {
        return buildHeadItem(item)
    }

    /**
     * Balance and credit entries keep only open time, profit, command and the broker time zone of
     * the current response.
     */
    private fun buildThreeItem(item: OrderPositionResponse.TradePositionOrder): MultiItemEntity {
        CustomOrderThreeItemBean().apply {
            //所有借贷进行特殊处理
            openTime = item.openTime
            profit = item.profit
            cmd = item.cmd
            brokerTimeZone = this@HistoryOrderPresenter.brokerTimeZone
        }.run {
            return this
        }
    }

    /**
     * Builds the collapsed row for one order, keyed by its tradeID as text; balance and credit
     * commands get a non-expandable money row, and every other command gets a trade row with
     * prices, lots and pips.
     */
    private fun buildHeadItem(item: OrderPositionResponse.TradePositionOrder): CustomOrderHeadItemBean {
        val resultItem = CustomOrderHeadItemBean("${item.tradeID}").apply {
            cmd = item.cmd
        }

        when (item.cmd) {
            OrdersOfFollowTrade.TradeReply.Balance.value,
            OrdersOfFollowTrade.TradeReply.Credit.value -> {
                //所有借贷进行特殊处理
                resultItem.isExpandEnable = false
                item.apply {
                    resultItem.profit =
                        StringUtils.getChangeAccountNetValueTextStyle(
                            DoubleUtil.setCommaDouble(profit),
                            15,
                            12,
                            mView?.activityInstance,
                            false,
                            false
                        )
                    // Formats then parses the profit, so the numeric value keeps at most two
                    // decimals for sorting or summing.
                    resultItem.originProfit = DoubleUtil.parseDouble(DoubleUtil.format2Decimal(profit))
                    // Zero profit falls into the non-negative color, the same as gains.
                    resultItem.profitColor =
                        if (profit < 0) {
                            ResUtils.getColor(R.color.color_dd5555)
                        } else {
                            ResUtils.getColor(R.color.color_00945F)
                        }

                    resultItem.isBuy = null
                    resultItem.setShowBuy(false)
                    // openTime is in seconds, so it is scaled to milliseconds; Joda's DateTime
                    // formats it in the device's default zone.
                    resultItem.chinese = DateTime(openTime * 1000L).toString("yyyy/MM/dd HH:mm:ss")

                    // The R.string.rj title is used for zero or positive amounts and R.string.cj
                    // for negative ones.
                    if (profit >= 0) {
                        resultItem.title = ResUtils.getString2(R.string.rj)
                    } else {
                        resultItem.title = ResUtils.getString2(R.string.cj)
                    }
                }
            }
            else -> {
                resultItem.apply {
                    isExpandEnable = true
                    title = item.symbol ?: ""
                    symbol = item.symbol
                    // With digits 0 or below, the price keeps Kotlin's default double text, for
                    // example "1500.0"; otherwise StringUtils.getStringByDigits formats it.
                    openPrice =
                        if (item.digits > 0) {
                            StringUtils.getStringByDigits("${item.openPrice}", item.digits)
                        } else {
                            "${item.openPrice}"
                        }

                    closePrice =
                        if (item.digits > 0) {
                            StringUtils.getStringByDigits("${item.closePrice}", item.digits)
                        } else {
                            "${item.closePrice}"
                        }
                    isBuy = OrdersOfFollowTrade.TradeReply.Buy.value == item.cmd
                    // Marked as self-placed only when ex exists and followStatus is 0; a missing
                    // ex counts as not self-placed.
                    setSelfBy(item.ex?.run {
                        followStatus == 0
                    } ?: false)
                    ticket = item.tradeID
                    // Bold lots text, for example volume 0.1 shown as the formatted value followed
                    // by " Lots".
                    number = SpanUtils()
                        .append(DoubleUtil.format2Decimal(item.volume)).setBold()
                        .append(" Lots").create()
                    originNumber = item.volume
                    chinese = ""
                    volume = item.volume
                    // Uses the formatted openPrice and closePrice assigned above, so it must come
                    // after those assignments.
                    range = SpanUtils().append("$openPrice")
                        .append(" - ")
                        .append("$closePrice")
                        .create()
                    profit = StringUtils.getChangeAccountNetValueTextStyle(
                        DoubleUtil.setCommaDouble(item.profit),
                        15,
                        12,
                        mView?.activityInstance,
                        false,
                        false
                    )
                    profitColor =
                        if (item.profit < 0) {
                            ResUtils.getColor(R.color.color_EB4E5C)
                        } else {
                            ResUtils.getColor(R.color.color_1fbb95)
                        }

                    // One pip is taken as 10^(digits-1) points; for example, digits 5 gives a
                    // multiplier of 10^4 and digits 3 gives 100.
                    val mult = Math.pow(
                        10.0,
                        (item.digits - 1).toDouble()
                    )
                    // cmd 0 counts close minus open, and every other command counts open minus
                    // close; for example, cmd 0 with open 1.10000, close 1.10250 and digits 5
                    // gives 0.0025 × 10000 = 25 pips.
                    val point =
                        if (item.cmd == 0) {
                            ArithUtils.mul(ArithUtils.sub(item.closePrice, item.openPrice), mult)
                        } else {
                            ArithUtils.mul(ArithUtils.sub(item.openPrice, item.closePrice), mult)
                        }
                    // The shown text is rounded to two decimals with a " pips" suffix, while
                    // originPoint keeps the unrounded value.
                    this.point = DoubleUtil.formatNormal(DoubleUtil.round2Decimal(point), 2) + " pips"
                    originPoint = point
                    buyText = ResUtils.getString2(
                        if (isBuy == true) {
                            R.string.buy_upper_case
                        } else {
                            R.string.sell_upper_case
                        }
                    )

                    setShowBuy(true)
                    // The badge text color and background both follow isBuy, so buy and sell rows
                    // are styled from the same flag.
                    buyColor =
                        if (isBuy == true) {
                            ResUtils.getColor(R.color.color_576780)
                        } else {
                            Color.WHITE
                        }
                    buyBgRes =
                        if (isBuy == true) {
                            R.drawable.shape_trader_order_buy_icon_new
                        } else {
                            R.drawable.shape_trader_order_sell_icon_new
                        }
                }
            }
        }

        return resultItem
    }

    /**
     * Builds the expanded detail bean as label/value pairs; both branches keep the full order in
     * tradePositionOrder and always produce eight pairs.
     */
    private fun buildDetailItem(item: OrderPositionResponse.TradePositionOrder): CustomOrderDetailItemBean {
        return CustomOrderDetailItemBean("${item.tradeID}").apply {
            symbol = item.symbol
            openPrice = item.openPrice
            isSelfBy = item.ex?.run {
                followStatus == 0
            } ?: false
            detailList = mutableListOf()
        }.apply {
            // The trader layout fills the seventh slot with an empty pair, while the non-trader
            // layout uses that slot for the followed trader.
            if (mView?.isTrader() == true) {
                closePrice = item.closePrice
                openTime = DateTime(item.openTime * 1000L).toString("yyyy/MM/dd HH:mm:ss")
                closeTime = DateTime(item.closeTime * 1000L).toString("yyyy/MM/dd HH:mm:ss")

                detailList?.apply {
                    add(Pair(ResUtils.getString2(R.string.order_number), "${item.tradeID}"))
                    add(
                        Pair(
                            ResUtils.getString2(com.solvator.basiclib.R.string.inventory_fee),
                            if (item.swap == 0.0) "0.00" else DoubleUtil.setCommaDouble(item.swap)
                        )
                    )
                    add(
                        Pair(
                            ResUtils.getString2(R.string.kcsj),
                            TimeUtils.formatDateBetweenZones(
                                com.blankj.utilcode.util.TimeUtils.millis2Date(item.openTime * 1000L),
                                TimeZone.getDefault(),
                                TimeZone.getTimeZone("UTC"),
                                this@HistoryOrderPresenter.brokerTimeZone
                            )
                        )
                    )
                    add(
                        Pair(
                            ResUtils.getString2(R.string.commission),
                            if (item.commission == 0.0) "0.00" else DoubleUtil.setCommaDouble(
                                item.commission
                            )
                        )
                    )
                    add(
                        Pair(
                            ResUtils.getString2(R.string.pcsj),
                            TimeUtils.formatDateBetweenZones(
                                com.blankj.utilcode.util.TimeUtils.millis2Date(item.closeTime * 1000L),
                                TimeZone.getDefault(),
                                TimeZone.getTimeZone("UTC"), this@HistoryOrderPresenter.brokerTimeZone
                            )
                        )
                    )
                    add(
                        Pair(
                            ResUtils.getString2(R.string.tp_upper_case),
                            if (item.tp == 0.0) "--" else StringUtils.getStringByDigits(
                                "${item.tp}",
                                item.digits
                            )
                        )
                    )
                    // Empty pair that keeps stop-loss in the last of the eight slots.
                    add(Pair("", ""))
                    add(
                        Pair(
                            ResUtils.getString2(R.string.sl_upper_case),
                            if (item.sl == 0.0) "--" else StringUtils.getStringByDigits(
                                "${item.sl}",
                                item.digits
                            )
                        )
                    )
                }
            } else {
                closePrice = item.closePrice
                openTime = DateTime(item.openTime * 1000L).toString("yyyy/MM/dd HH:mm:ss")
                closeTime = DateTime(item.closeTime * 1000L).toString("yyyy/MM/dd HH:mm:ss")

                detailList?.apply {
                    add(Pair(ResUtils.getString2(R.string.order_number), "${item.tradeID}"))
                    add(
                        Pair(
                            ResUtils.getString2(com.solvator.basiclib.R.string.inventory_fee),
                            if (item.swap == 0.0) "0.00" else DoubleUtil.setCommaDouble(item.swap)
                        )
                    )
                    add(
                        Pair(
                            ResUtils.getString2(R.string.kcsj),
                            TimeUtils.formatDateBetweenZones(
                                com.blankj.utilcode.util.TimeUtils.millis2Date(item.openTime * 1000L),
                                TimeZone.getDefault(),
                                TimeZone.getTimeZone("UTC"),
                                this@HistoryOrderPresenter.brokerTimeZone
                            )
                        )
                    )
                    add(
                        Pair(
                            ResUtils.getString2(R.string.commission),
                            if (item.commission == 0.0) "0.00" else DoubleUtil.setCommaDouble(
                                item.commission
                            )
                        )
                    )
                    add(
                        Pair(
                            ResUtils.getString2(R.string.pcsj),
                            TimeUtils.formatDateBetweenZones(
                                com.blankj.utilcode.util.TimeUtils.millis2Date(item.closeTime * 1000L),
                                TimeZone.getDefault(),
                                TimeZone.getTimeZone("UTC"),
                                this@HistoryOrderPresenter.brokerTimeZone
                            )
                        )
                    )
                    add(
                        Pair(
                            ResUtils.getString2(R.string.tp_upper_case), if (item.tp == 0.0) "--" else StringUtils.getStringByDigits(
                                "${item.tp}",
                                item.digits
                            )
                        )
                    )
                    // When ex exists it always adds a trader row, so the count stays at eight;
                    // without ex, the empty pair below takes its place.
                    item.ex?.run {
                        if (TextUtils.isEmpty(traderName)) {
                            // An empty trader name shows the R.string.guide_trade_branch_title
                            // text instead of a name.
                            add(Pair(ResUtils.getString2(R.string.trader), ResUtils.getString2(R.string.guide_trade_branch_title)))
                        } else {
                            add(
                                Pair(
                                    ResUtils.getString2(R.string.trader),
                                    if (traderAccountIndex >= 1) {
                                        "$traderName #${traderAccountIndex}"
                                    } else {
                                        traderName
                                    }
                                )
                            )
                        }
                    }
                    if (item.ex == null) {
                        add(Pair("", ""))
                    }
                    add(
                        Pair(
                            ResUtils.getString2(R.string.sl_upper_case),
                            if (item.sl == 0.0) "--" else StringUtils.getStringByDigits(
                                "${item.sl}",
                                item.digits
                            )
                        )
                    )
                }
            }
        }.apply {
            // Keeps the raw order, so the detail view can reach fields that are not copied into
            // the pairs.
            tradePositionOrder = item
        }
    }

    /**
     * time is expected as [begin, end] in the units the API accepts; a missing element becomes 0,
     * so an array of length 1 sends endTime 0 and an empty array sends 0 for both.
     */
    fun requestChartData(type: Int, userId: Int, accountIndex: Int, time: LongArray) {
        val volumeYValueList = SparseArray<Double>()
        val volumeLists = ArrayList<BarEntry>()
        val dateXList = ArrayList<Long>()
        val profitYValueList = SparseArray<Double>()
        val profitLists = ArrayList<BarEntry>()


        val beginTime = time.run { if (size > 0) get(0) else 0L }
        val endTime = time.run { if (size > 1) get(1) else 0L }

        HttpManager.getInstance()
            .socialApi
            .getDayAccountMoneyAndEquityList(
                "$userId",
                accountIndex,
                beginTime,
                endTime
            )
            .compose(RxUtils.applySchedulers())
            .subscribe({
                if (it.isSuccess) {
                    var totalVolume = 0.0 //总手数
                    var totalProfit = 0.0 //总盈利

                    //处理list
                    it.data.moneyList?.run {
                        // The list index is the bar x position, so dateXList, both SparseArrays
                        // and both BarEntry lists stay aligned by index.
                        forEachIndexed { index, moneyListBean ->
                            try {
                                dateXList.add(
                                    when (moneyListBean.date.isEmpty()) {
                                        true -> {
                                            // An empty date still adds 0, so the x-axis list keeps
                                            // one slot per day.
                                            0
                                        }
                                        else -> {
                                            // Dates arrive as seconds in text and become
                                            // milliseconds; text that is not a number throws and
                                            // falls to the catch, which also adds 0.
                                            moneyListBean.date.toLong() * 1000
                                        }
                                    }
                                )
                            } catch (e: Exception) {
                                dateXList.add(0)
                                e.printStackTrace()
                            }
                            // Both series are accumulated on every call, whatever the type;
                            // BarEntry keeps a float copy, while the SparseArray keeps the full
                            // double.
                            totalVolume += moneyListBean.standardlots
                            volumeYValueList.put(index, moneyListBean.standardlots)
                            volumeLists.add(
                                BarEntry(
                                    index.toFloat(),
                                    moneyListBean.standardlots.toFloat()
                                )
                            )

                            totalProfit += moneyListBean.money
                            profitYValueList.put(index, moneyListBean.money)
                            profitLists.add(
                                BarEntry(
                                    index.toFloat(),
                                    moneyListBean.money.toFloat()
                                )
                            )
                        }
                    }

                    // type 0 delivers the profit series and type 1 the volume series; any other
                    // value ends a successful response with no callback.
                    when (type) {
                        0 -> mView?.getProfitChartSuccess(
                            totalProfit,
                            dateXList,
                            profitYValueList,
                            profitLists
                        )
                        1 -> mView?.getVolumeChartSuccess(
                            totalVolume,
                            dateXList,
                            volumeYValueList,
                            volumeLists
                        )
                    }
                } else {
                    // Both a failed response and a network error report the requested type back,
                    // so the View can tell which chart failed.
                    mView?.getChartDataFailed(type)
                }

            }, {
                mView?.getChartDataFailed(type)

                it.printStackTrace()
            }).addTo(mCompositeDisposable)
    }

    /**
     * The screen is captured and saved as JPEG to filePath inside the stream; ImageUtils.save
     * returns whether writing succeeded, and its last argument is its recycle flag for the
     * captured bitmap.
     */
    fun getScreenShot(activity: Activity, filePath: String?) {
        Observable.just(filePath)
            .map<Boolean> {
                ImageUtils.save(
                    ScreenUtil.screenShot(activity),
                    filePath,
                    Bitmap.CompressFormat.JPEG,
                    true
                )
            }
            .compose(RxUtils.applySchedulers())
            .subscribe({
                // Passes the save result and the same path, so false here means the write failed
                // without throwing.
                mView?.getScreenShotSuccess(it, filePath)
            }, {
                // A thrown error during capture or saving is also reported as false with the
                // requested path.
                mView?.getScreenShotSuccess(false, filePath)
            }).addTo(mCompositeDisposable)
    }
}
