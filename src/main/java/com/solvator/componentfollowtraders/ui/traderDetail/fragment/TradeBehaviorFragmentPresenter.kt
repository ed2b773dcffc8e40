/*
 * Presenter that loads a user's trading statistics for one account, converts each response into
 * MPAndroidChart entries and hands them to its View. Each public load method returns early when no
 * View is attached, and some first reuse a list cached under the current user id. Otherwise they
 * subscribe to a TradeBusiness request, or one socialApi request, and pass the result to a private
 * builder that calls a View setter. Three caches hold the last list per user id and are reused
 * only when that id matches and the list is non-empty. Most error handlers print the stack trace
 * and still call the View setter with empty or partly filled data.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.SparseArray
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.inter.TradeBusiness
import com.solvator.basiclib.net.model.newmodel.response.DayAccountMoneyAndEquityResponse
import com.solvator.basiclib.net.model.newmodel.response.GetOverviewOfAccountResponse
import com.solvator.basiclib.net.model.newmodel.response.PositionDurationResponse
import com.solvator.basiclib.net.model.newmodel.response.ProfitAndLossAnalysisResponse
import com.solvator.basiclib.net.model.newmodel.response.SymbolAnalysisResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentfollowtraders.R
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import io.reactivex.functions.Consumer
import java.util.ArrayList
import java.util.Calendar
import java.util.Comparator
import java.util.Date
import javax.inject.Inject
import kotlin.Pair
import org.joda.time.DateTime

class TradeBehaviorFragmentPresenter @Inject constructor(): WPresenter<TradeBehaviorFragmentPresenter.View>() {

    /**
     * Filled by field injection. It is nullable, so when it is absent every load method that goes
     * through it sends no request and leaves the View unchanged.
     */
    @Inject
    @JvmField
    var tradeBusiness: TradeBusiness? = null

    /**
     * 缓存品种
     */
    var symbolCache: Pair<Int?, ArrayList<SymbolAnalysisResponse.SymbolListBean>>? = null

    /**
     * 缓存按小时/星期的盈亏
     */
    var hourWeekCache: Pair<Int?, ArrayList<ProfitAndLossAnalysisResponse.HourAndWeekListBean>>? = null

    /**
     * 持仓时间分析（订单持有时长）
     */
    var positionDurationResponse: PositionDurationResponse? = null

    /**
     * 缓存持仓时间
     */
    var positionCache: Pair<Int?, ArrayList<PositionDurationResponse.ListBean>>? = null

    /**
     * 统计持仓时间和盈亏
     */
    private  fun drawOrdersHoldingScatter(reponse: PositionDurationResponse?, list: List<PositionDurationResponse.ListBean>, type: Int) {
        // Orders with a zero value go into profitOrders, because the test below is money >= 0.
        val profitOrders = ArrayList<Entry>()
        val lossOrders = ArrayList<Entry>()
        // Keeps the unrounded double for each x index, because the chart entries store only
        // floats.
        val postionTimeReal = SparseArray<Double>()
        // mapIndexed is used only for its side effects; its result is discarded.
        list.mapIndexed { itemIndex, t ->
            val money = when (type) {
                0 -> t.profit
                1 -> t.standardLots
                2 -> t.pips
                else -> t.profit
            }
            postionTimeReal.put(itemIndex, money)
            val entity = Entry(itemIndex.toFloat(), money.toFloat())
            if (money >= 0) {
                profitOrders.add(entity)
            } else {
                lossOrders.add(entity)
            }
        }
        mView?.setOrdersHoldingScatterChart(reponse, profitOrders, lossOrders, type, postionTimeReal)
    }

    @SuppressLint("CheckResult")
    fun loadOrdersHoldingChart(typeHolding: Int) {
        if (mView == null) return
        // The cache is used only for the same user and a non-empty list. An empty response
        // therefore triggers a new request each time.
        if (positionCache?.first == mView?.getUserId() && positionCache?.second?.size ?: 0 > 0) {
            drawOrdersHoldingScatter(positionDurationResponse, positionCache?.second ?: ArrayList(), typeHolding)
            return
        }
        // Here tradeBusiness is dereferenced with ?., so a null business skips the call silently.
        // The View must still be attached when this line runs, because of mView!!.
        tradeBusiness?.getOrdersHoldingTimeChartData(mView?.activityInstance, mView!!.getUserId(), mView!!.getAccountIndex())
                ?.subscribe({
                    positionDurationResponse = it
                    // Copies the response list into a new ArrayList, so the sort below does not
                    // reorder it.list itself.
                    positionCache = Pair(first = mView?.getUserId(), second = ArrayList<PositionDurationResponse.ListBean>().apply {
                        addAll(it.list)
                    })
                    // Durations are compared after toInt conversion. sortWith is stable, so
                    // entries that compare equal keep their response order.
                    positionCache?.second?.sortWith(Comparator<PositionDurationResponse.ListBean> { o1, o2 ->
                        o1.positionDuration.toInt().compareTo(o2.positionDuration.toInt())
                    })
                    drawOrdersHoldingScatter(it, positionCache?.second ?: ArrayList(), typeHolding)
                }, {
                    it.printStackTrace()
                    // A failure draws empty series but still passes the previous response object.
                    drawOrdersHoldingScatter(positionDurationResponse, ArrayList(), typeHolding)
                })
    }


    /**
     * 统计交易品种
     * @param symbolList
     */
    private fun drawSymbolCharts(symbolList: ArrayList<SymbolAnalysisResponse.SymbolListBean>, type: Int) {
        if (mView == null) return
        // Type 0 is a profit bar chart, type 1 is a long/short lots bar chart, and every other
        // type is an order-count pie chart.
        when (type) {
            0 -> {
                val entriesMoney = ArrayList<BarEntry>()
                val entriesname = ArrayList<String>()
                // Sorts the shared cached list in place, largest money first.
                symbolList.sortWith(Comparator<SymbolAnalysisResponse.SymbolListBean> { o1, o2 ->
                    o2.money.compareTo(o1.money)
                })
                // An empty list still sends one zero bar at x=1 with a blank label, so the chart
                // has something to render.
                if (symbolList.size == 0) {
                    entriesMoney.add(BarEntry(1f, 0f))
                    entriesname.add("")
                } else {
                    symbolList
                            .mapIndexed { index, trader ->
                                val money = trader.money.toFloat()
                                // Each bar is a two-slot stack: positive money fills the first
                                // slot and zero or negative money fills the second. Gains and
                                // losses can then be colored separately.
                                val values = if (money > 0f) floatArrayOf(money, 0f) else floatArrayOf(0f, money)
                                entriesMoney.add(BarEntry(index.toFloat(), values))
                                // Names longer than 9 characters are cut to their first 4
                                // characters plus "...". Names of exactly 9 characters are kept
                                // whole.
                                entriesname.add(
                                        if (trader.standardSymbol.length > 9)
                                            "${trader.standardSymbol.substring(0, 4)}..."
                                        else
                                            trader.standardSymbol)
                            }
                }
                mView!!.setSymbolProfitDoubleBarChart(entriesMoney, entriesname, type)
            }
            1 -> {
                val entriesStandardLotsDouble = ArrayList<BarEntry>()
                val entriesname = ArrayList<String>()
                // Re-sorts the same cached list by total standard lots, descending, which
                // overwrites the money order from type 0.
                symbolList.sortWith(Comparator<SymbolAnalysisResponse.SymbolListBean> { o1, o2 ->
                    o2.standardLots.compareTo(o1.standardLots)
                })
                if (symbolList.size == 0) {
                    entriesStandardLotsDouble.add(BarEntry(1f, 0f))
                    entriesname.add("")
                } else {
                    symbolList.mapIndexed { index, trader ->
                        val standardLots = floatArrayOf(trader.standardLotsLongClose.toFloat(), trader.standardLotsShortClose.toFloat())
                        entriesStandardLotsDouble.add(BarEntry(index.toFloat(), standardLots))
                        entriesname.add(if (trader.standardSymbol.length > 9) "${trader.standardSymbol.substring(0, 4)}..." else trader.standardSymbol)
                    }
                }
                mView!!.setSymbolProfitDoubleBarChart(entriesStandardLotsDouble, entriesname, type)
            }
            else -> {
                val data = ArrayList<PieEntry>()
                // Totals are summed over the whole list before any slice is built, so each share
                // uses the full-list denominator.
                var totalvol = 0.0          //总额
                symbolList.mapIndexed { index, trader -> totalvol += trader.standardLots }
                var totalorder = 0          //总笔数
                symbolList.mapIndexed { index, trader -> totalorder += trader.orders }
                symbolList.mapIndexed { i, trader ->
                    val value = if (type == 1) {
                        if ((trader.standardLots / totalvol) > 0.02)
                            trader.standardLots.toFloat()
                        else
                            0F
                    } else {
                        // A symbol gets a slice only when its share of all orders exceeds 2%. With
                        // 200 orders in total, a symbol with 4 orders (exactly 2%) is dropped and
                        // one with 5 is kept. If every symbol has zero orders, 0.0/0.0 is NaN, the
                        // test fails, and no slices are added.
                        if ((trader.orders.toDouble() / totalorder.toDouble()) > 0.02)
                            trader.orders.toFloat()
                        else
                            0F
                    }
                    if (value != 0F) {
                        // The slice label is left blank and the symbol name goes into the entry's
                        // data field.
                        data.add(PieEntry(value, "")
                                .apply { this.data = trader.standardSymbol })
                    }
                }
                // The label argument is always null here.
                mView?.setSymbolTradeVolumnOrders(data, null)
            }
        }
    }

    /**
     * 钱和净值数据
     */
    fun loadBalanceEntries(timeType: Int) {
        if (mView == null) return
        // These collections are filled inside the callback and are also passed as they stand to
        // the error handler, which may receive a partially built set.
        val listEntriesMoney = ArrayList<Entry>()
        val listEntriesEquity = ArrayList<Entry>()
        val listDateStrings = ArrayList<String>()
        val depositAndWithdrawEntryList = ArrayList<Entry>()
        val entriesListReal = SparseArray<Double>()
        val balanceListReal = SparseArray<Double>()
        // The start time comes from getStartTimestamp with no month alignment.
        tradeBusiness?.let { business ->
            business
                    .getBalanceeChartData(mView!!.activityInstance, mView!!.getUserId(), mView!!.getAccountIndex(), getStartTimestamp(timeType))
                    .subscribe({ it ->
                        if (mView == null) return@subscribe
                        // Either list may be null in the response and is replaced by an empty one.
                        var balanceAndEquityList = it.second.balanceAndEquityList
                        if (balanceAndEquityList == null) {
                            balanceAndEquityList = ArrayList()
                        }
                        var depositAndWithdrawList = it.second.depositAndWithdrawList
                        if (depositAndWithdrawList == null) {
                            depositAndWithdrawList = ArrayList()
                        }
                        // Builds the x axis from the dates of both lists, each date added once.
                        balanceAndEquityList.mapIndexedNotNull { index0, demoMoney ->
                            if (!listDateStrings.contains(demoMoney.date)) {
                                listDateStrings.add(demoMoney.date)
                            }
                        }
                        depositAndWithdrawList.mapIndexedNotNull { index0, demoMoney ->
                            if (!listDateStrings.contains(demoMoney.date)) {
                                listDateStrings.add(demoMoney.date)
                            }
                        }
                        //时间排序
                        if (listDateStrings.size > 1) {//升序排列
                            // Dates are epoch-second strings, so they are sorted numerically:
                            // "999" comes before "1000", which a plain string sort would reverse.
                            listDateStrings.sortBy(String::toLong)
                        }

                        //今天的数据不需要
                        var datetime = DateTime(listDateStrings.last().toLong() * 1000)
                        var datetime1 = DateTime(DateTime.now())
                        if (datetime.toString("yyyy-MM-dd") == datetime1.toString("yyyy-MM-dd")) {
                            // Dates are de-duplicated above, so removing by value removes only
                            // this last element.
                            listDateStrings.remove(listDateStrings.last())
                        }
                        // The index here is the x position on the date axis. Balance and equity
                        // points use that index, and their exact values are kept in the sparse
                        // arrays under the same key.
                        listDateStrings.mapIndexedNotNull { index, dateTEmp ->

                            balanceAndEquityList.forEach {
                                if (dateTEmp == it.date) {
                                    listEntriesMoney.add(Entry(index.toFloat(), it.balance.toFloat()))
                                    listEntriesEquity.add(Entry(index.toFloat(), it.equity.toFloat()))
                                    entriesListReal.put(index, it.balance)
                                    balanceListReal.put(index, it.equity)
                                }
                            }

                            // A date with no balance row gets zero points, so the nth entry of
                            // each list stays at x=n.
                            if (listEntriesEquity.size != index + 1) {
                                listEntriesMoney.add(Entry(index.toFloat(), 0f))
                                listEntriesEquity.add(Entry(index.toFloat(), 0f))
                                entriesListReal.put(index, 0.0)
                                balanceListReal.put(index, 0.0)
                            }

                            // Deposit and withdrawal markers sit at y=0, and the full bean is
                            // attached as entry data for the View.
                            depositAndWithdrawList.forEach {
                                if (dateTEmp == it.date) {
                                    val deposit = Entry(index.toFloat(), 0f)
                                    deposit.data = it
                                    depositAndWithdrawEntryList.add(deposit)
                                }
                            }
                        }

                        // The array filled with equity values goes in the fifth argument and the
                        // one filled with balances goes in the sixth.
                        mView?.setBalanceEntriseChart(listEntriesEquity, listEntriesMoney, listDateStrings, depositAndWithdrawEntryList, balanceListReal, entriesListReal)

                        // The pair's first value is shown as the last-update time, but only when
                        // it is non-empty.
                        if (!TextUtils.isEmpty(it.first)) {
                            mView?.showLastUpdataTime(it.first)
                        }
                    },
                            {
                                it.printStackTrace()
                                mView?.setBalanceEntriseChart(listEntriesEquity, listEntriesMoney, listDateStrings, depositAndWithdrawEntryList, balanceListReal, entriesListReal)
                            })
        }
    }

    private fun refreshProfitLossData(
        response: ArrayList<ProfitAndLossAnalysisResponse.HourAndWeekListBean>,
        currentTimeType: Int,
        currentUnit: Int
    ) {
        if (mView == null) return
        val buyList = ArrayList<BarEntry>()
        val sellList = ArrayList<BarEntry>()
        val listStrings = ArrayList<String>()

        response.forEachIndexed { index, profitAndLossLandData ->
            val values = floatArrayOf(0f, 0f)
            val sellValues = floatArrayOf(0f, 0f)

            var buyTempMoney: Double
            var sellTempMoney: Double
            // Unit 5 reads the moneyopCloseProfit and moneyopCloseLoss fields. Every other unit
            // reads moneyProfitClose and moneyLossClose.
            if (currentUnit == 5) {
                buyTempMoney = profitAndLossLandData.moneyopCloseProfit
                sellTempMoney = profitAndLossLandData.moneyopCloseLoss
            } else {
                buyTempMoney = profitAndLossLandData.moneyProfitClose
                sellTempMoney = profitAndLossLandData.moneyLossClose
            }

            // Profit and loss are rounded to two decimals and stacked into one buy bar. The sell
            // bars are always zero stacks.
            values[0] = DoubleUtil.round2Decimal(buyTempMoney).toFloat()
            values[1] = DoubleUtil.round2Decimal(sellTempMoney).toFloat()

            // In hour mode (7) the bar sits at its hour value. Otherwise it sits at its response
            // index.
            val x = if (currentTimeType == 7) "${profitAndLossLandData.hour}".toFloat() else index.toFloat()
            buyList.add(BarEntry(x, values))
            sellList.add(BarEntry(x, sellValues))

            // Labels are added only for week mode (6) and hour mode (7). Other modes produce bars
            // with no labels.
            when (currentTimeType) {
                6 -> listStrings.add(getWeekdayName(profitAndLossLandData.week))
                7 -> listStrings.add("${profitAndLossLandData.hour}")
            }
        }
        // Fills missing hours so the axis covers 0 to 23. For hours [1, 3], it inserts "0" at 0
        // and "2" at 2, appends 4 through 23, and stops once 24 labels exist. The inserts are by
        // index, so they rely on the response hours being ascending.
        if (currentTimeType == 7) {
            for (position in 0..23) {

                if (!listStrings.contains("$position")) {
                    listStrings.add(position, "$position")
                    buyList.add(position, BarEntry(position.toFloat(), floatArrayOf(0f, 0f)))
                    sellList.add(position, BarEntry(position.toFloat(), floatArrayOf(0f, 0f)))
                    if (listStrings.size >= 24) break
                }
            }
        }
        mView!!.setProfitLossDoubleBarChart(buyList, sellList, listStrings, currentTimeType)
    }

    /**
     * 盈亏
     */
    fun loadProfitLossChart(timeType: Int, dataType: Int, isRefresh: Boolean) {
        if (mView == null) return
        // A cached list is reused for the same user only when it is non-empty and isRefresh is
        // false. The requested mode is not part of the cache key.
        if (hourWeekCache?.first == mView?.getUserId() && hourWeekCache?.second?.size ?: 0 > 0 && !isRefresh) {
            refreshProfitLossData(hourWeekCache?.second ?: ArrayList(), timeType, dataType)
            return
        }
        tradeBusiness?.let { business ->
            business.getProfitAndLossAnalysis(mView!!.activityInstance, mView!!.getUserId(), mView!!.getAccountIndex(), getTimeTypeName(timeType))
                    .subscribe({

                        hourWeekCache = Pair(mView?.getUserId(), ArrayList<ProfitAndLossAnalysisResponse.HourAndWeekListBean>().apply {
                            addAll(it)
                        })
                        refreshProfitLossData(hourWeekCache?.second ?: ArrayList(), timeType, dataType)
                    }, {
                        it.printStackTrace()
                        // On failure the cache is left as it was and an empty chart is drawn,
                        // which in hour mode still gets 24 zero bars.
                        refreshProfitLossData(ArrayList(), timeType, dataType)
                    })
        }
    }

    fun loadSymbolChart(typeSymbol: Int) {
        if (mView == null) return
        // The cache hit follows the same rule as the other caches: matching user id and a
        // non-empty list.
        if (symbolCache?.first == mView?.getUserId() && symbolCache?.second?.size ?: 0 > 0) {
            drawSymbolCharts(symbolCache?.second ?: ArrayList(), typeSymbol)
            return
        }
        tradeBusiness?.let { business ->
            business.getSymbolAnalysisChartData(mView!!.activityInstance, mView!!.getUserId(), mView!!.getAccountIndex())
                    .subscribe({

                        // The pair's second value may be null; the cache then holds an empty list,
                        // and the next call refetches.
                        symbolCache = Pair(first = mView?.getUserId(), second = ArrayList<SymbolAnalysisResponse.SymbolListBean>().apply {
                            it.second?.let { list ->
                                if (list.size > 0)
                                    addAll(list)
                            }
                        })
                        drawSymbolCharts(symbolCache?.second ?: ArrayList(), typeSymbol)

                        if (!TextUtils.isEmpty(it.first)) {
                            mView?.showLastUpdataTime(it.first)
                        }
                    }, {
                        it.printStackTrace()
                        // A failure draws the empty-list placeholder chart and keeps the previous
                        // cache.
                        drawSymbolCharts(ArrayList(), typeSymbol)
                    })
        }
    }


    /**
     * currentType is forwarded to the request unchanged. currentSort chooses both the ranking and
     * which fields are charted.
     */
    fun loadSymbolMonthChart(currentType: Long, currentSort: Int) {

        if (mView == null) return
        val firstDemoData = ArrayList<Double>()
        val secondDemoData = ArrayList<Double>()
        val positionDemoData = ArrayList<Double>()
        val nickNameDemoData = ArrayList<String>()
        tradeBusiness?.let { business ->
            business.getSymbolMonthAnalysisReport(
                    mView!!.activityInstance,
                    mView!!.getUserId(),
                    mView!!.getAccountIndex(),
                    currentType,
                    currentSort).subscribe(Consumer { it ->
                //降序排列
                val symbolMonthDataList = it.symbolMonthDataList
                // Sorts the response list in place, descending: by order count when currentSort is
                // 0, otherwise by closed money.
                if (symbolMonthDataList.size > 1)
                    symbolMonthDataList.sortBy { -(if (currentSort == 0) it.orders.toDouble() else it.moneyClose) }

                it.symbolMonthDataList.forEach {

                    // Sort 0 includes every symbol with closed deal counts. Any other sort
                    // includes only symbols with positive closed money, using the money fields.
                    if (currentSort == 0) {
                        firstDemoData.add(it.dealLongClose)
                        secondDemoData.add(it.dealShortClose)
                        positionDemoData.add(it.orders.toDouble())
                        nickNameDemoData.add(it.standardSymbol)
                    } else if (it.moneyClose > 0) {
                        firstDemoData.add(it.moneyLongClose)
                        secondDemoData.add(it.moneyShortClose)
                        positionDemoData.add(it.moneyClose)
                        nickNameDemoData.add(it.standardSymbol)
                    }

                }
                // All four lists stay the same length and index-aligned, one position per included
                // symbol.
                mView?.setSymbolMonthBarChart(firstDemoData, secondDemoData, positionDemoData, nickNameDemoData, currentSort)
            }, Consumer {
                it.printStackTrace()
                mView?.setSymbolMonthBarChart(firstDemoData, secondDemoData,
                        positionDemoData, nickNameDemoData, currentSort)
            })
        }
    }

    /**
     * Only tab 6 maps to the week mode. Every other index, including 7, maps to the hour mode.
     */
    private fun getTimeTypeName(tabIndex: Int): String {
        return when (tabIndex) {
            6 -> "TimeTypeWeek"
            else -> "TimeTypeHour"
        }
    }

    /**
     * 根据 周期数字获取中文
     */
    private fun getWeekdayName(week: Int): String {
        // Week numbers 1 to 7 run Monday to Sunday. Any other value is also shown as Sunday.
        return when (week) {
            1 -> ResUtils.getString(R.string.monday)
            2 -> ResUtils.getString(R.string.tuesday)
            3 -> ResUtils.getString(R.string.wednesday)
            4 -> ResUtils.getString(R.string.thursday)
            5 -> ResUtils.getString(R.string.friday)
            6 -> ResUtils.getString(R.string.saturday)
            7 -> ResUtils.getString(R.string.sunday)
            else -> ResUtils.getString(R.string.sunday)
        }
    }

    /**
     * Returns epoch seconds measured back from now. The half-year period subtracts 360 days. Types
     * other than PERIOD_MONTH, PERIOD_QUARTER, PERIOD_HALF_YEAR and PERIOD_ALL leave the time at
     * now.
     */
    private fun getStartTimestamp(type: Int, type1: Int = -1): Long {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        when (type) {
            PERIOD_MONTH -> {//月 30
                calendar.add(Calendar.DATE, -30)
            }
            PERIOD_QUARTER -> {//季  90
                calendar.add(Calendar.DATE, -90)
            }
            PERIOD_HALF_YEAR -> {//半年 60 * 6
                calendar.add(Calendar.DATE, -60 * 6)
            }
            // Returns immediately, so month alignment is never applied to this period.
            PERIOD_ALL -> { // 全部
                return 1
            }
        }

        // The days are subtracted first, then the result snaps to the first of that month at
        // 00:00:00.000. For example, 30 days back from the 20th lands on a date in the previous
        // month, and this moves it to day 1 of that month.
        if (type1 == 1) {//从当月1日零点开始算
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
        }
        return calendar.timeInMillis / 1000
    }

    fun loadOverviewOfAccount() {
        // There is no View check here. With a null View, the safe call returns null and toString
        // sends the text "null" for both ids.
        val disposable = HttpManager.getInstance()
                .socialApi
                .getOverviewOfAccount(mView?.getUserId().toString(), mView?.getAccountIndex().toString())
                .compose(RxUtils.applySchedulers())
                .subscribe({
                    val response = it.data
                    mView?.setOverViewOfAccountResponse(response)
                },
                        {
                            it.printStackTrace()
                        })
        // Only this subscription is added to mCompositeDisposable.
        disposable.addTo(mCompositeDisposable)
    }

    fun loadBuySellPieChart() {
        if (mView == null) return
        tradeBusiness?.let { business ->
            business
                    .getStatisticsOfAccount(mView!!.activityInstance, mView!!.getUserId(), mView!!.getAccountIndex())
                    .subscribe({
                        if (mView == null) return@subscribe
                        mView!!.setBuySellPieLineChart(
                                it.longStandardLots.toFloat(),
                                it.shortStandardLots.toFloat(),
                                it.longMoney.toFloat(),
                                it.shortMoney.toFloat())
                    }, {
                        it.printStackTrace()
                        // A failure sends four zeros, which resets the buy/sell charts.
                        mView?.setBuySellPieLineChart(0f, 0f, 0f, 0f)
                    })
        }
    }

    /**
     * Returns the cached list itself, so its order reflects the duration sort above.
     */
    fun getPositionList(): List<PositionDurationResponse.ListBean> = positionCache?.second
            ?: ArrayList()

    /**
     * Returns the cached list itself, which drawSymbolCharts may have re-sorted.
     */
    fun getSymbolList(): ArrayList<SymbolAnalysisResponse.SymbolListBean> = symbolCache?.second
            ?: ArrayList()

    fun loadProfitData(timeType: Int, dataType: Int) {
        if (mView == null) return
        tradeBusiness?.let { business ->
            val moneyEntryHolder = ArrayList<Entry>()
            val moneyAndEquityBarEntry = ArrayList<BarEntry>()
            val moneyAndEquityDateList = ArrayList<String>()
            val buyMoreCircleReal = SparseArray<Double>()
            val moneyAndEquityListReal = SparseArray<Double>()
            business
                    .getDayAccountMoneyAndEquityList(mView!!.activityInstance, mView!!.getUserId(), mView!!.getAccountIndex(), getStartTimestamp(timeType, dataType))
                    .subscribe({
                        if (mView == null) return@subscribe
                        // Daily mode: each row gives a cumulative line point from totalMoney and a
                        // bar from money, with its date as the label.
                        if (dataType == 0) {

                            it.moneyList.mapIndexed { index, item ->
                                moneyEntryHolder.add(Entry(index.toFloat(), item.totalMoney.toFloat()))
                                moneyAndEquityBarEntry.add(BarEntry(index.toFloat(), item.money.toFloat()))
                                moneyAndEquityDateList.add(item.date)

                                buyMoreCircleReal.put(index, item.totalMoney)
                                moneyAndEquityListReal.put(index, item.money)
                            }

                        } else {
                            // Monthly mode keeps each daily row whose next row falls in a
                            // different month or year, plus the final row, so each kept row closes
                            // its month. For Jan 30, Jan 31, Feb 1 and Feb 2, it keeps Jan 31 and
                            // Feb 2.
                            val finalMoneyListPrefix = ArrayList<DayAccountMoneyAndEquityResponse.MoneyListBean>()
                            it.moneyList.mapIndexed { index, byDateBean ->
                                if (index + 1 < it.moneyList.size) {
                                    // 相邻两条数据不在同一周期时，保留前一条
                                    if (DateTime(it.moneyList[index].date.toLong() * 1000).monthOfYear().get() != DateTime(it.moneyList[index + 1].date.toLong() * 1000).monthOfYear().get() ||
                                            DateTime(it.moneyList[index].date.toLong() * 1000).year().get() != DateTime(it.moneyList[index + 1].date.toLong() * 1000).year().get()) {
                                        finalMoneyListPrefix.add(byDateBean)
                                    }
                                }
                            }

                            // 最后一条数据
                            val moneyList5Date = it.moneyList.last()
                            finalMoneyListPrefix.add(moneyList5Date)

                            // Monthly bars and labels come from monthMoneyList, not from the daily
                            // rows.
                            it.monthMoneyList.mapIndexed { index, currentMoneyData ->
                                moneyAndEquityBarEntry.add(BarEntry(index.toFloat(), currentMoneyData.money.toFloat()))

                                moneyAndEquityDateList.add(currentMoneyData.month)

                                moneyAndEquityListReal.put(index, currentMoneyData.money)
                                // The cumulative line uses the kept rows only when their count
                                // equals the number of months. Otherwise every line point is zero,
                                // so indexes never misalign.
                                if (finalMoneyListPrefix.size != it.monthMoneyList.size) {
                                    moneyEntryHolder.add(Entry(index.toFloat(), 0f))
                                    buyMoreCircleReal.put(index, 0.0)
                                } else {
                                    moneyEntryHolder.add(Entry(index.toFloat(), finalMoneyListPrefix[index].totalMoney.toFloat()))
                                    buyMoreCircleReal.put(index, finalMoneyListPrefix[index].totalMoney)
                                }
                            }
                        }

                        // The exact doubles are passed with the float entries under matching x
                        // indexes. The error handler sends whatever was built so far.
                        mView?.setProfitChart(moneyEntryHolder, moneyAndEquityBarEntry,
                                moneyAndEquityDateList, buyMoreCircleReal, moneyAndEquityListReal)
                    }, {
                        it.printStackTrace()
                        mView?.setProfitChart(moneyEntryHolder, moneyAndEquityBarEntry,
                                moneyAndEquityDateList, buyMoreCircleReal, moneyAndEquityListReal)
                    })
        }
    }

    /**
     * Callbacks the presenter drives. getUserId and getAccountIndex are read at request time, and
     * the user id is also the key of every cache.
     */
    interface View : IView {
        fun getUserId(): Int
        fun getAccountIndex(): Int
        fun setOverViewOfAccountResponse(response: GetOverviewOfAccountResponse)
        fun setBuySellPieLineChart(
                buyMoreCircle: Float,
                sellLessCircle: Float,
                buyMoreLine: Float,
                sellLessLine: Float)

        fun setProfitLossDoubleBarChart(
                buyMore: ArrayList<BarEntry>,
                sellLess: ArrayList<BarEntry>,
                nickNames: ArrayList<String>,
                type: Int)

        fun setSymbolProfitDoubleBarChart(
                allProfit: ArrayList<BarEntry>,
                nickNames: ArrayList<String>,
                type: Int)

        fun setSymbolTradeVolumnOrders(entries: ArrayList<PieEntry>, label: String?)
        fun setSymbolMonthBarChart(
                profitList: ArrayList<Double>,
                lossList: ArrayList<Double>,
                count: ArrayList<Double>,
                nickNames: ArrayList<String>,
                type: Int)
        fun setOrdersHoldingScatterChart(
                reponse: PositionDurationResponse?,
                profitOrders: ArrayList<Entry>,
                lossOrders: ArrayList<Entry>,
                type: Int,
                postionTimeReal: SparseArray<Double>)

        fun showLastUpdataTime(first: String)
        fun isTrader(): Boolean
        /**
         * The presenter passes the equity entries first and the balance entries second.
         */
        fun setBalanceEntriseChart(
                equities: ArrayList<Entry>,
                balance: ArrayList<Entry>,
                dateList: ArrayList<String>,
                depositAndWithdrawEntryList: ArrayList<Entry>,
                entriesListReal: SparseArray<Double>,
                balanceListReal: SparseArray<Double>)
        fun setProfitChart(
                totalList: ArrayList<Entry>,
                currentDayList: ArrayList<BarEntry>,
                dateList: ArrayList<String>,
                totalListReal: SparseArray<Double>,
                currentDayReal: SparseArray<Double>)
    }

    companion object {

        /**
         * Values 0 to 3 select the look-back windows in getStartTimestamp. PERIOD_TYPE_6 and
         * PERIOD_TYPE_7 equal the literals 6 and 7 that the profit/loss code treats as week and
         * hour modes.
         */
        const val PERIOD_MONTH = 0
        const val PERIOD_QUARTER = 1
        const val PERIOD_HALF_YEAR = 2
        const val PERIOD_ALL = 3
        const val PERIOD_TYPE_4 = 4
        const val PERIOD_TYPE_5 = 5
        const val PERIOD_TYPE_6 = 6
        const val PERIOD_TYPE_7 = 7
    }

}
