/*
 * Fetches one trading account's chart data and converts each response into MPAndroidChart entries
 * for a View. Each fetch method reads the user id and account index from the View and fills its
 * own local lists. It then subscribes and passes those lists to a single View callback. The
 * balance, profit and symbol methods also call that callback from their error handler, so a failed
 * request still reaches the View, with whatever lists were filled. For the line charts, the x
 * value is the position in the date list, and parallel SparseArrays keep the unrounded Double
 * values behind the Float entries.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.util.Pair
import android.util.SparseArray
import com.solvator.basiclib.expand.kotlin.addDisposable
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.inter.TradeBusiness
import com.solvator.basiclib.net.model.newmodel.response.DayAccountBalanceAndEquityResponse
import com.solvator.basiclib.net.model.newmodel.response.DayAccountMoneyAndEquityResponse
import com.solvator.basiclib.net.model.newmodel.response.FollowersFollowTraderResponse
import com.solvator.basiclib.net.model.newmodel.response.GetOverviewOfAccountResponse
import com.solvator.basiclib.net.model.newmodel.response.SymbolMonthAnalysisResponse
import com.solvator.basiclib.utils.RxUtils
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import io.reactivex.Observable
import org.joda.time.DateTime
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class TradeSocreFragmentPresenter @Inject constructor() : WPresenter<TradeSocreFragmentPresenter.View>() {

    /**
     * Every fetch method except getOverviewOfAccount reaches the network through this field with a
     * safe call, so while it is null those methods subscribe to nothing and no View callback runs.
     */
    @Inject
    @JvmField
    var tradeBusiness: TradeBusiness? = null

    // 获取 n年之前的时间戳
    private fun getTimestampYearsAgo(yearsAgo: Int): Long {
        // 31536000000 ms is 365 days, and the Int multiplies as Long, so it does not overflow; for
        // example, yearsAgo 2 gives now minus 730 days, converted to seconds.
        return (System.currentTimeMillis() - yearsAgo * 31536000000L) / 1000
    }
    /**
     * Turns a range-tab index into a window start in epoch seconds, using Calendar day arithmetic
     * on the device's current time.
     */
    private fun getRangeStartTimestamp(rangeIndex: Int): Long {
// 获取当前时间的日历实例
        val calendar = Calendar.getInstance()
        calendar.time = Date(System.currentTimeMillis()) // 设置当前时间

        when (rangeIndex) {
            0 -> calendar.add(Calendar.DAY_OF_MONTH, -30) // 最近30天
            1 -> calendar.add(Calendar.DAY_OF_MONTH, -90) // 最近90天
            2 -> calendar.add(Calendar.DAY_OF_MONTH, -360)// 最近360天
            // The "All" range returns 1 second after the epoch, so the server gets an effectively
            // unbounded start.
            3 -> return 1L // All
        }

        // Any index outside 0..3 skips every branch and returns the current time in seconds.
        return calendar.timeInMillis / 1000 // 获取毫秒并转换为秒
    }
    /**
     * Builds the balance/equity line chart plus deposit and withdrawal markers, all aligned on one
     * sorted date axis.
     */
    fun getBalanceEntriesData(rangeIndex: Int) {
        if (mView == null) return
        val entriesList = ArrayList<Entry>()
        val balanceList = ArrayList<Entry>()
        val dateList = ArrayList<String>()
        val depositAndWithdrawEntryList = ArrayList<Entry>()//点位capital
        val entriesListReal = SparseArray<Double>()
        val balanceListReal = SparseArray<Double>()
        val observable: Observable<Pair<String, DayAccountBalanceAndEquityResponse>>? = tradeBusiness?.getBalanceeChartData(mView!!.activityInstance, mView!!.getUserId(), mView!!.getAccountIndex(), getRangeStartTimestamp(rangeIndex))
        observable?.subscribe({ pair ->
            if (mView == null) return@subscribe

            // Null lists from the response are treated as empty.
            val list = pair!!.second.balanceAndEquityList ?: ArrayList()
            val depositAndWithdrawList = pair.second.depositAndWithdrawList ?: ArrayList()
            list.forEach {
                // The contains check keeps each date once, so the axis is the union of dates from
                // both lists.
                if (!dateList.contains(it.date)) {
                    dateList.add(it.date)
                }
            }
            depositAndWithdrawList.forEach {
                if (!dateList.contains(it.date)) {
                    dateList.add(it.date)
                }
            }
            if (dateList.size >1){
                // Dates are epoch-second strings, so they are sorted numerically; a plain string
                // sort would put "1000" before "999".
                dateList.sortBy{it.toLong()}
            }

            val beginDataL = dateList.first().toLong() * 1000
            val beginDateT = DateTime(beginDataL)
            val endDateT = DateTime(DateTime.now())
            // When the earliest date falls on today's calendar day in the default time zone, the
            // latest date is dropped; a single date from today leaves the axis empty.
            if(beginDateT.toString("yyyy-MM-dd") == endDateT.toString("yyyy-MM-dd")){
                dateList.remove(dateList.last())
            }
            // entriesList and balanceListReal receive balance values, while balanceList and
            // entriesListReal receive equity values.
            dateList.forEachIndexed { index, date ->
                list.forEach {
                    if (date == it.date) {
                        entriesList.add(Entry(index.toFloat(), it.balance.toFloat()))
                        balanceList.add(Entry(index.toFloat(), it.equity.toFloat()))
                        balanceListReal.put(index, it.balance)
                        entriesListReal.put(index, it.equity)
                    }
                }
                // balanceList grows by one for each date that a row matched, so a size other than
                // index + 1 means no row had this date, and zeros are padded in so every index has
                // a point.
                if (balanceList.size != (index + 1)) {
                    entriesList.add(Entry(index.toFloat(), 0f))
                    balanceList.add(Entry(index.toFloat(), 0f))
                    balanceListReal.put(index, 0.0)
                    entriesListReal.put(index, 0.0)
                }
                depositAndWithdrawList.forEach {
                    if (date == it.date) {
                        // Markers sit at y = 0 and carry the whole deposit/withdraw record in
                        // data, for the chart to read.
                        val e = Entry(index.toFloat(), 0f)
                        e.data = it
                        depositAndWithdrawEntryList.add(e)
                    }
                }
            }
            // balanceList, which holds equity, fills the equities parameter, and entriesList,
            // which holds balance, fills balance.
            mView?.setBalanceEntriseChart(balanceList, entriesList, dateList, depositAndWithdrawEntryList, entriesListReal, balanceListReal)
            // pair.first is shown as the last-update text only when it is non-empty.
            if(!pair.first.isNullOrEmpty()){
                mView?.showLastUpdataTime(pair!!.first)
            }
        }, { throwable ->
            throwable.printStackTrace()
            // On failure, the View still gets the lists built so far, so the chart can render
            // empty.
            mView?.setBalanceEntriseChart(balanceList, entriesList, dateList, depositAndWithdrawEntryList, entriesListReal, balanceListReal)
        })
    }
    /**
     * Builds stacked bars for the first ten followers (indexes 0 to 9); the rest of the list is
     * ignored.
     */
    fun getFollowProfit() {
        //参与跟单的人的跟单收益
        if (mView == null) return

        val observable: Observable<List<FollowersFollowTraderResponse>>? = tradeBusiness?.getFollowProfitChartData(mView!!.activityInstance, mView!!.getUserId(), mView!!.getAccountIndex())
        observable?.subscribe({ list ->
            if (mView == null) return@subscribe
            var entryProfitList = ArrayList<BarEntry>()
            var entryVolunmList = ArrayList<BarEntry>()
            var nickNameList = ArrayList<String>()
            var nickNameOriginList = ArrayList<String>()
            var entryProfitReal = SparseArray<Double>()
            list.forEachIndexed { index, followerResp ->
                if (index <=9){
                    val f = followerResp.followMoney.toFloat()
                    val fArray = FloatArray(2)
                    entryProfitReal.put(index,followerResp.followMoney)
                    var entry1: BarEntry
                    // Positive profit goes in stack slot 0 and zero or negative profit goes in
                    // slot 1, so each sign draws as its own stack segment; for example, -5 becomes
                    // [0, -5].
                    if(f > 0){
                        fArray[0] = f
                        fArray[1] = 0f
                        entry1 = BarEntry(index.toFloat(),fArray)
                    }else{
                        fArray[0] = 0f
                        fArray[1] = f
                        entry1 = BarEntry(index.toFloat(),fArray)
                    }
                    // The volume bar always uses slot 0 for lots and leaves slot 1 at zero.
                    val entry2 = BarEntry(index.toFloat(),floatArrayOf(followerResp.followStandardLots.toFloat(), 0f))
                    entryProfitList.add(entry1)
                    entryVolunmList.add(entry2)
                    var nickName = followerResp.nickName
                    nickNameOriginList.add(nickName+ " #${followerResp.accountIndex}")
                    // Labels longer than four characters are cut to four plus "..."; for example,
                    // "abcdefg" with account 2 becomes "abcd... #2", while nickNameOriginList
                    // keeps "abcdefg #2".
                    if (nickName.length >4)  nickName = nickName.substring(0, 4) + "..."
                    nickNameList.add(nickName + " #${followerResp.accountIndex}")
                }
            }
            mView?.setFollowProfitDoubleBarChart(entryProfitList, entryVolunmList,nickNameList,nickNameOriginList, entryProfitReal)
        }, Throwable::printStackTrace)
    }
    /**
     * Calls the social API directly rather than tradeBusiness, and applies the shared schedulers
     * before delivering response.data.
     */
    fun getOverviewOfAccount() {
        //trader自己的账户数据
        val observable = HttpManager.getInstance().socialApi.getOverviewOfAccount(mView?.getUserId().toString(), mView?.getAccountIndex().toString())
                .compose(RxUtils.applySchedulers())
                .subscribe({ response ->
                    mView?.setOverViewOfAccountResponse(response.data)
                }, Throwable::printStackTrace)
        // Registers the subscription in mCompositeDisposable so it is disposed together with the
        // presenter's other work.
        addDisposable(observable, mCompositeDisposable)
    }
    /**
     * Builds three lines per day (total, self and follow money) in the order the response lists
     * them, with no sorting or deduplication.
     */
    fun getProfitData(rangeIndex: Int) {
        if (mView == null) return
        val entriesList = ArrayList<Entry>()
        val entriesSelfMoneyList = ArrayList<Entry>()
        val entriesFollowMoneyList = ArrayList<Entry>()
        val dateList = ArrayList<String>()
        val entriesListReal = SparseArray<Double>()
        val entriesSelfMoneyListReal = SparseArray<Double>()
        val entriesFollowMoneyListReal = SparseArray<Double>()
        val observable: Observable<DayAccountMoneyAndEquityResponse>? = tradeBusiness?.getDayAccountMoneyAndEquityList(mView!!.activityInstance, mView!!.getUserId(), mView!!.getAccountIndex(), getRangeStartTimestamp(rangeIndex))
        observable?.subscribe({ response ->
            if (mView == null) return@subscribe
            // The x index is the row position, and dateList holds the matching label at the same
            // index.
            response.moneyList.forEachIndexed { index, totalMoney ->
                entriesList.add(Entry(index.toFloat(),totalMoney.totalMoney.toFloat()))
                entriesSelfMoneyList.add(Entry(index.toFloat(),totalMoney.totalSelfMoney.toFloat()))
                entriesFollowMoneyList.add(Entry(index.toFloat(),totalMoney.totalFollowMoney.toFloat()))
                dateList.add(totalMoney.date)
                entriesListReal.put(index,totalMoney.totalMoney)
                entriesSelfMoneyListReal.put(index,totalMoney.totalSelfMoney)
                entriesFollowMoneyListReal.put(index,totalMoney.totalFollowMoney)
            }
            mView?.setProfitChartFollower(entriesList, entriesSelfMoneyList, entriesFollowMoneyList, dateList, entriesListReal, entriesSelfMoneyListReal, entriesFollowMoneyListReal)
        }, { throwable ->
            throwable.printStackTrace()
            mView?.setProfitChartFollower(entriesList, entriesSelfMoneyList, entriesFollowMoneyList, dateList, entriesListReal, entriesSelfMoneyListReal, entriesFollowMoneyListReal)
        })
    }
    /**
     * When type is 0, symbols are ranked by order count and all are kept; for any other type, they
     * are ranked by closed money and symbols whose moneyClose is zero or less are skipped.
     */
    fun getSymbolMonthAnalysis(
        startTimestamp: Long,
        type: Int,
    ) {
        if (mView == null) return
        val seriesLongCloses = ArrayList<Double>()
        val seriesShortCloses = ArrayList<Double>()
        val seriesCounts = ArrayList<Double>()
        val nickNames = ArrayList<String>()
        val observable: Observable<SymbolMonthAnalysisResponse>? = tradeBusiness?.getSymbolMonthAnalysisReport(mView!!.activityInstance, mView!!.getUserId(), mView!!.getAccountIndex(), startTimestamp, type)
        // This handler does not check the View first and relies on the safe call at the end.
        observable?.subscribe({ response ->
            val symbolList = response.symbolMonthDataList
            if (symbolList.size > 1) {
                // The list is sorted in place in descending order; for example, order counts 3, 7,
                // 5 become 7, 5, 3.
                symbolList.sortByDescending { if (type == 0) it.orders.toDouble() else (it.moneyClose)}
            }
            symbolList.forEach {
                if (type == 0) {
                    seriesLongCloses.add(it.dealLongClose)
                    seriesShortCloses.add(it.dealShortClose)
                    seriesCounts.add(it.orders.toDouble())
                    nickNames.add(it.standardSymbol)
                } else if (it.moneyClose > 0) {
                    seriesLongCloses.add(it.moneyLongClose)
                    seriesShortCloses.add(it.moneyShortClose)
                    seriesCounts.add(it.moneyClose)
                    nickNames.add(it.standardSymbol)
                }
            }
            mView?.setSymbolMonthBarChart(seriesLongCloses, seriesShortCloses, seriesCounts, nickNames, type)
        }, { throwable ->
            throwable.printStackTrace()
            // On failure, the View gets empty series and the requested type.
            mView?.setSymbolMonthBarChart(seriesLongCloses, seriesShortCloses, seriesCounts, nickNames, type)
        })
    }

    //定义View接口,里面添加获取数据成功后需要执行的方法
    interface View : IView {
        //获取当前账户的balance和equity数据成功
        fun setBalanceEntriseChart(equities: ArrayList<Entry>, balance : ArrayList<Entry>,dateList:ArrayList<String>,depositAndWithdrawEntryList:ArrayList<Entry>,entriesListReal: SparseArray<Double>, balanceListReal: SparseArray<Double>)
        fun setFollowProfitDoubleBarChart(followProfit: ArrayList<BarEntry>, followVolunm: ArrayList<BarEntry>,nickNames:ArrayList<String>,nickNamesOrigin: ArrayList<String>,followProfitReal:SparseArray<Double>)
        fun isTrader(): Boolean
        fun setOverViewOfAccountResponse(response : GetOverviewOfAccountResponse)
        fun setProfitChartFollower(totalList: ArrayList<Entry>, totalSelfMoney: ArrayList<Entry>, totalFollowMoney: ArrayList<Entry>, dateList: ArrayList<String>, totalListReal: SparseArray<Double>, totalSelfMoneyReal: SparseArray<Double>, totalFollowMoneyReal: SparseArray<Double>)
        fun setSymbolMonthBarChart(seriesLongCloses: ArrayList<Double>, seriesShortCloses :ArrayList<Double>, count:ArrayList<Double>,nickNames:ArrayList<String>,type:Int)
        /**
         * Receives the non-empty first element of the balance response pair.
         */
        fun showLastUpdataTime(first: String)
        /**
         * Read together with getAccountIndex at the start of each fetch to identify the account
         * being charted.
         */
        fun getUserId(): Int
        fun getAccountIndex(): Int
    }
}
