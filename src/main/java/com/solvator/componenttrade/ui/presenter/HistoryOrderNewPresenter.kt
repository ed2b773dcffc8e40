/*
 * Loads a page of closed trades and turns each record into tree nodes for an expandable list,
 * loads daily profit and volume series for a bar chart, and saves a screenshot of the current
 * screen. requestHistoryOrders stores the totals and the broker time zone from each successful
 * response in fields, then builds the nodes, and the node builders read brokerTimeZone, so they
 * must run after it is set in the same callback. Credit and balance records become third-level
 * nodes with no children, and every other record becomes a first-level node with eight
 * second-level detail rows. All results reach the screen through the View interface, and every
 * subscription is added to mCompositeDisposable.
 */
package com.solvator.componenttrade.ui.presenter

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.SparseArray
import com.blankj.utilcode.util.ImageUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.data.viewmodel.HistorySecondNodeModel
import com.solvator.basiclib.data.viewmodel.HistoryThirdNodeModel
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.kotlin.showLoading
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.newmodel.request.HistoryOrderRequest
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.ScreenUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.componenttrade.R
import com.solvator.componenttrade.widget.helper.OrderModelCoverHelp
import com.github.mikephil.charting.data.BarEntry
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.util.TimeZone
import javax.inject.Inject

/**
 * Every successful history page overwrites the four fields below, so they always describe the most
 * recent response rather than a sum over pages.
 */
class HistoryOrderNewPresenter @Inject constructor() : WPresenter<HistoryOrderNewPresenter.View>() {

    /**
     * 历报数目
     */
    private var total = 0

    /**
     * 历史利润
     */
    private var totalProfit = 0.0

    /**
     * 历史手数
     */
    private var totalLots = 0.0

    /**
     * 经纪商的时区
     */
    private var brokerTimeZone: Int = 0

    /**
     * Builds the eight detail rows of one trade, with indexes 0 to 7 in the same order in both
     * branches; only row 6 differs. Zero swap or commission is shown as "0.00", and a zero
     * take-profit or stop-loss as "--".
     */
    private fun buildSecondNodes(item: OrderPositionResponse.TradePositionOrder): MutableList<BaseNode> {
        val resultList = mutableListOf<BaseNode>()
        // A detached view makes this test false, so the non-trader layout is used.
        if (mView?.isTrader()==true) {
            resultList.add(HistorySecondNodeModel(ResUtils.getString(R.string.order_number), item.tradeID.toString(), 0))
            resultList.add(
                HistorySecondNodeModel(
                    ResUtils.getString(R.string.inventory_fee),
                    if (item.swap == 0.0) "0.00" else DoubleUtil.setCommaDouble(StringUtils.getStringByDigits(item.swap, 2)),
                    1
                )
            )
            // openTime is multiplied by 1000L to turn seconds into milliseconds in a Long, for
            // example 1,700,000,000 becomes 1,700,000,000,000. The device zone, UTC and
            // brokerTimeZone are passed to the shared formatter.
            resultList.add(HistorySecondNodeModel(ResUtils.getString(R.string.kcsj), TimeUtils.formatDateBetweenZones(com.blankj.utilcode.util.TimeUtils.millis2Date(item.openTime * 1000L), TimeZone.getDefault(), TimeZone.getTimeZone("UTC"),
                brokerTimeZone
            ), 2))
            resultList.add(
                HistorySecondNodeModel(
                    ResUtils.getString(R.string.commission), if (item.commission == 0.0) "0.00" else DoubleUtil.setCommaDouble(
                        StringUtils.getStringByDigits(item.commission, 2)
                    ), 3
                )
            )
            resultList.add(HistorySecondNodeModel(ResUtils.getString(R.string.pcsj), TimeUtils.formatDateBetweenZones(com.blankj.utilcode.util.TimeUtils.millis2Date(item.closeTime * 1000L), TimeZone.getDefault(), TimeZone.getTimeZone("UTC"),
                brokerTimeZone
            ), 4))
            // Prices use the trade's own digits, while swap and commission are always rounded to 2
            // places.
            resultList.add(
                HistorySecondNodeModel(
                    "T/P",
                    if (item.tp == 0.0) "--" else DoubleUtil.setCommaDouble(StringUtils.getStringByDigits(item.tp, item.digits)),
                    5
                )
            )
        // For traders, row 6 is always blank so that stop-loss stays at index 7.
        resultList.add(
            HistorySecondNodeModel(
                "",
                "",
                6
            )
        )
            resultList.add(
                HistorySecondNodeModel(
                    "S/L", if (item.sl == 0.0) "--" else DoubleUtil.setCommaDouble(StringUtils.getStringByDigits(item.sl.toString(),
                        item.digits)), 7
                )
            )
        } else {
            resultList.add(HistorySecondNodeModel(ResUtils.getString(R.string.order_number), item.tradeID.toString(), 0))
            resultList.add(
                HistorySecondNodeModel(
                    ResUtils.getString(R.string.inventory_fee),
                    if (item.swap == 0.0) "0.00" else DoubleUtil.setCommaDouble(StringUtils.getStringByDigits(item.swap, 2)),
                    1
                )
            )
            resultList.add(
                HistorySecondNodeModel(
                    ResUtils.getString(R.string.kcsj), TimeUtils.formatDateBetweenZones(
                        com.blankj.utilcode.util.TimeUtils.millis2Date(item.openTime * 1000L),
                        TimeZone.getDefault(),
                        TimeZone.getTimeZone("UTC"),
                        brokerTimeZone
                    ), 2
                )
            )
            resultList.add(
                HistorySecondNodeModel(
                    ResUtils.getString(R.string.commission),
                    if (item.commission == 0.0) "0.00" else DoubleUtil.setCommaDouble(StringUtils.getStringByDigits(item.commission, 2)),
                    3
                )
            )
            resultList.add(
                HistorySecondNodeModel(
                    ResUtils.getString(R.string.pcsj), TimeUtils.formatDateBetweenZones(
                        com.blankj.utilcode.util.TimeUtils.millis2Date(item.closeTime * 1000L),
                        TimeZone.getDefault(),
                        TimeZone.getTimeZone("UTC"),
                        brokerTimeZone
                    ), 4
                )
            )
            resultList.add(
                HistorySecondNodeModel(
                    "T/P",
                    if (item.tp == 0.0) "--" else DoubleUtil.setCommaDouble(StringUtils.getStringByDigits(item.tp, item.digits)),
                    5
                )
            )
            // Without extra data, row 6 is left blank, as in the trader layout.
            if (item.ex == null) {
                resultList.add(
                    HistorySecondNodeModel(
                        "",
                        "",
                        6
                    )
                )
            } else {
                // An empty or null trader name shows the guide_trade_branch_title string instead
                // of a name.
                if (TextUtils.isEmpty(item.ex.traderName)) {
                    resultList.add(
                        HistorySecondNodeModel(
                            ResUtils.getString(R.string.trader),
                            ResUtils.getString(R.string.guide_trade_branch_title),
                            6
                        )
                    )
                } else {
                    // The account index is appended only when it is 1 or more, so a name "Alpha"
                    // with index 2 shows "Alpha #2" and with index 0 shows "Alpha".
                    resultList.add(
                        HistorySecondNodeModel(
                            ResUtils.getString(R.string.trader),
                            if (item.ex.traderAccountIndex >= 1) item.ex.traderName + " #" + item.ex.traderAccountIndex else item.ex.traderName,
                            6
                        )
                    )
                }
            }
            resultList.add(
                HistorySecondNodeModel(
                    "S/L",
                    if (item.sl == 0.0) "--" else DoubleUtil.setCommaDouble(StringUtils.getStringByDigits(item.sl.toString(), item.digits)),
                    7
                )
            )
        }

        return resultList
    }

    /**
     * The top-level row comes from OrderModelCoverHelp, and the detail rows are attached as its
     * children, so expanding it reveals rows 0 to 7.
     */
    private fun buildFirstNode(item: OrderPositionResponse.TradePositionOrder): BaseNode {
        val result = OrderModelCoverHelp.toHistoryFirstNode(item)
        result.setChildNode(buildSecondNodes(item))
        return result
    }

    /**
     * Copies only time, profit, command type and the current brokerTimeZone, which is enough for a
     * credit or balance line and has no children.
     */
    private fun buildThirdNode(item: OrderPositionResponse.TradePositionOrder): BaseNode {
        val result = HistoryThirdNodeModel()
        result.openTime = item.openTime
        result.profit = item.profit
        result.cmd = item.cmd
        result.brokerTimeZone = brokerTimeZone
        return result
    }

    /**
     * 拉取历史历史单
     * @param pageIndex Int 页码
     * @param closeBeginTime Long 平仓时间起始时间
     * @param closeEndTime Long 平仓时间结束时间
     * @param noDialog Boolean 是否隐藏加载动画，默认显示（仅第一页）
     */
    fun requestHistoryOrders(
        pageIndex: Int,
        closeBeginTime: Long,
        closeEndTime: Long,
        noDialog: Boolean = false
    ) {
        // When no user is logged in, the method returns without calling the view, so neither
        // success nor failure is reported.
        if (!UserManager.isLoggedIn()) {
            return
        }
        val request = HistoryOrderRequest()
        request.account = UserManager.getAccountNumber()
        request.brokerID = UserManager.getBrokerId()
        request.pageIndex = pageIndex
        // Pages hold 15 records and are sorted by close time, newest first; the view can compare
        // the records received with total to decide whether more pages exist.
        request.pageSize = 15
        request.closeBeginTime = closeBeginTime
        request.closeEndTime = closeEndTime
        request.orderBy = Constants.OrdersOfFollowTrade.OrderBy.DESC.value
        request.orderField = Constants.OrdersOfFollowTrade.OrderField.CloseTime.value
        request.type = Constants.OrdersOfFollowTrade.TradeRequestType.History.value
        // The loading dialog is shown only for page 1 and only when noDialog is false; passing
        // null to showLoading skips it.
        val requestApi = HttpManager.getInstance().tradeApi
            .getHistoryOrder(UserManager.getUserId(), UserManager.getAccountIndex(), request)
            .showLoading(if (pageIndex == 1 && !noDialog) mView else null)
            .ioToMain()
            .subscribe( Consumer {
                if (it.isSuccess) {
                    total = it.data.total
                    // This must be assigned before the loop below, because buildSecondNodes and
                    // buildThirdNode read it while building nodes.
                    brokerTimeZone = it.data.brokerTimeZone
                    totalProfit = it.data.totalProfit
                    totalLots = it.data.totalLots
                    val list = mutableListOf<BaseNode>()
                    // A null item list yields an empty list, which is still reported as success
                    // together with total.
                    it.data.items?.forEach { entity ->
                        // 信用和出入金记录用第三级节点展示
                        if (entity.cmd == Constants.OrdersOfFollowTrade.TradeReply.Credit.value || entity.cmd == Constants.OrdersOfFollowTrade.TradeReply.Balance.value) {
                            list.add(buildThirdNode(entity))
                        } else {
                            list.add(buildFirstNode(entity))
                        }
                    }
                    // The lot and profit summary is sent only for the first page, although the
                    // fields are refreshed for every page.
                    if (pageIndex == 1) {
                        mView?.getHistoryLotsAndProfitSuccess(totalLots, totalProfit)
                    }
                    mView?.getHistoryOrderSuccess(list, total)
                } else {
                    // A server-side failure passes the server's message, while a transport error
                    // below passes a fixed local string.
                    mView?.getHistoryOrderFailed(it.message)
                }
            }, Consumer {
                it.printStackTrace()
                mView?.getHistoryOrderFailed(ResUtils.getString(R.string.request_failed_tip))
            })
        // Adding the subscription to the composite lets the presenter dispose of it together with
        // the others.
        requestApi.addTo(mCompositeDisposable)
    }

    /**
     * Fetches daily account data between two times and builds both profit and volume series, but
     * reports only one: type 0 sends profit, type 1 sends volume, and any other type sends nothing
     * on success.
     */
    fun loadChartData(type: Int, accountId: Int, accountType: Int, time: LongArray) {
        val xAxisValueList = ArrayList<Long>()

        val volumeYValues = SparseArray<Double>()
        val volumeLists = ArrayList<BarEntry>()

        val profitYValues = SparseArray<Double>()
        val profitLists = ArrayList<BarEntry>()

        // An empty time array makes both bounds 0, and a one-element array makes only the end 0.
        val startTime = if (time.isNotEmpty()) time[0].toLong() else 0L
        val endTime = if (time.size > 1) time[1].toLong() else 0L

        HttpManager.getInstance().accountApi
            .getDayAccountMoneyAndEquityList(accountId.toString(), accountType, startTime, endTime)
            .compose(RxUtils.applySchedulers())
            .subscribe(Consumer {
                if (it.isSuccess) {
                    var totalProfits = 0.0
                    var totalVolume = 0.0
                    // Each day's list index is its x value in both bar series and the position of
                    // its date in xAxisValueList, so the three collections stay aligned.
                    it.data.moneyList?.forEachIndexed { index, data ->
                        try {
                            // Dates arrive as seconds in a string and are stored as milliseconds.
                            // An empty or unparsable date stores 0, so the label list still gains
                            // exactly one entry per day.
                            xAxisValueList.add(if (data.date.isEmpty()) 0L else data.date.toLong() * 1000)
                        } catch (e: Exception) {
                            xAxisValueList.add(0)
                            e.printStackTrace()
                        }
                        // Totals are plain sums over the returned days, for example 0.5 and 1.2
                        // lots give 1.7.
                        totalVolume += data.standardlots
                        volumeYValues.put(index, data.standardlots)
                        volumeLists.add(BarEntry(index.toFloat(), data.standardlots.toFloat()))

                        totalProfits += data.money
                        profitYValues.put(index, data.money)
                        profitLists.add(BarEntry(index.toFloat(), data.money.toFloat()))
                    }
                    when (type) {
                        0 -> {
                            mView?.getProfitChartSuccess(
                                totalProfits,
                                xAxisValueList,
                                profitYValues,
                                profitLists
                            )
                        }
                        1 -> {
                            mView?.getVolumeChartSuccess(
                                totalVolume,
                                xAxisValueList,
                                volumeYValues,
                                volumeLists
                            )
                        }
                    }
                } else {
                    // The failure callback carries type so the view knows which chart failed to
                    // load.
                    mView?.getChartDataFailed(type)
                }
            }, Consumer {
                mView?.getChartDataFailed(type)
                it.printStackTrace()
            }).addTo(mCompositeDisposable)
    }

    /**
     * The screen is captured and written as JPEG inside map, so a failure at either step ends in
     * the error consumer. The final true asks ImageUtils to recycle the bitmap after saving, and
     * its Boolean result is passed to the view.
     */
    fun saveScreenShot(activity: Activity, path: String?) {
        Observable.just<String>(path)
            .map {
                @Suppress("BlockingMethodInNonBlockingContext")
                ImageUtils.save(
                    ScreenUtil.screenShot(activity),
                    path,
                    Bitmap.CompressFormat.JPEG,
                    true
                )
            }.compose(RxUtils.applySchedulers())
            .subscribe(Consumer {
                mView?.getScreenShotSuccess(it, path)
            }, Consumer {
                // A thrown error is reported through the same callback with false, so the view has
                // one place to handle both outcomes.
                mView?.getScreenShotSuccess(false, path)
            }).addTo(mCompositeDisposable)
    }

    /**
     * Callbacks the presenter uses to deliver results; the chart callbacks share one x-axis list
     * per load.
     */
    interface View : IView {

        fun getHistoryOrderSuccess(resultList: List<BaseNode>, total: Int)

        fun getHistoryOrderFailed(message: String?)

        fun getHistoryLotsAndProfitSuccess(totalLots: Double, totalProfit: Double)

        fun getProfitChartSuccess(
            totalProfits: Double,
            profitXList: ArrayList<Long>,
            profitYValueList: SparseArray<Double>,
            profitLists: ArrayList<BarEntry>,
        )

        fun getVolumeChartSuccess(
            totalLots: Double,
            profitXList: ArrayList<Long>,
            volumeYValueList: SparseArray<Double>,
            volumeLists: ArrayList<BarEntry>,
        )

        fun getChartDataFailed(type: Int)

        /**
         * Read while building detail rows to choose what row 6 shows.
         */
        fun isTrader(): Boolean
        fun getScreenShotSuccess(isSuccess: Boolean, fileFullPath: String?)
    }
}
