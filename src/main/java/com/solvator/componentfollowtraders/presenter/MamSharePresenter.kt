/*
 * Loads MAM product, account, property and trader-summary data through the social API and turns
 * chart responses into parallel lists for the View: "MM/dd" x-axis labels plus one to three Double
 * series of the same length. Several loaders chain two requests with flatMap. The first response
 * goes to the View inside flatMap, and only then is the chart request subscribed, so a failure in
 * the first request skips the chart and goes to that loader's chart failure callback. When a chart
 * list is null or empty, the loaders build five placeholder days ending today. Every subscription
 * is added to mCompositeDisposable, and View calls go through the nullable mView, so they are
 * skipped when no view is attached.
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.expand.kotlin.addToCompositeDisposable
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.func.SociaResultFunc
import com.solvator.basiclib.net.model.newmodel.response.GetProperty
import com.solvator.basiclib.net.model.newmodel.response.MamProductInfo
import com.solvator.basiclib.net.model.newmodel.response.TraderSummary
import com.solvator.componentfollowtraders.R
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * @Description 分享页面的图表显示使用的方法
 *
 */
class MamSharePresenter @Inject constructor() : WPresenter<MamSharePresenter.View>() {
    /**
     * Callback contract for the share page. Each chart success callback gets label and value lists
     * that line up by index. Failure callbacks get the throwable's message, or a string resource
     * when that message is null. The loaders that show a dialog call disMissDialog on both the
     * success path and the error path.
     */
    interface View : IView{

        fun getPropertySuccess(userProperty: GetProperty)
        fun getAccountProductProfitChartSuccess(listX: MutableList<String>, listData: MutableList<Double>)
        fun getAccountProductProfitChartFailure(message: String)

        fun getProductProfitChartSuccess(listX: MutableList<String>, listData: MutableList<Double>)
        fun getProductProfitChartFailure(message: String)

        fun getProductDailyChartSuccess(listX: MutableList<String>, listData1: MutableList<Double>, listData2: MutableList<Double>)
        fun getProductDailyChartFailure(message: String)

        fun getAccountProductDailyChartSuccess(listX: MutableList<String>, listData1: MutableList<Double>, listData2: MutableList<Double>)
        fun getAccountProductDailyChartFailure(message: String)

        fun getMamProductSuccess(mamProductInfo: MamProductInfo)
        fun getMamProductFailure(message: String)

        fun getMamProductChartSuccess(listX: MutableList<String>, listData1: MutableList<Double>,listData2: MutableList<Double>,listData3: MutableList<Double>)
        fun getMamProductChartFailure(message: String)

        fun disMissDialog()
        fun getSummaryOfTraderSuccess(traderSummary: TraderSummary)

    }
    /**
     * Requests the user property, passes it to the View, then requests the account daily chart and
     * plots only revenueSharing per day. Because both steps share one error handler, a property
     * failure is reported as an account profit chart failure.
     */
    fun loadProperty() {
        HttpManager.getInstance().socialApi.property
                .applySchedulers()
                .map(SociaResultFunc())
                .flatMap {
                    mView?.getPropertySuccess(it.data)
                    return@flatMap HttpManager.getInstance().socialApi.mamAccountProductDailyChart.applySchedulers().map(SociaResultFunc())
                }
                .subscribe({

                    var mListX: MutableList<String> = mutableListOf()
                    var mListData: MutableList<Double> = mutableListOf()
                    // A null list and an empty list both fall through to the placeholder branch,
                    // so the View always receives at least five points.
                    if (it.data.list != null && it.data.list.size > 0) {
                        it.data.list.forEach {
                            // date is treated as Unix seconds and multiplied by 1000L to get Joda
                            // milliseconds, then formatted in the default time zone. For example,
                            // date 86400 becomes 86400000 ms, which is "01/02" when the default
                            // zone is UTC.
                            mListX.add(DateTime(it.date * 1000L).toString("MM/dd"))
                            mListData.add(it.revenueSharing)

                        }
                    } else {
                        // mIndex runs 0 to 4, so 5 - mIndex - 1 gives offsets 4, 3, 2, 1, 0. The
                        // labels therefore run in ascending order from four days ago to today,
                        // each paired with 0.00.
                        for (mIndex in 0..4) {
                            mListX.add(getDateBefore(5 - mIndex - 1))
                            mListData.add(0.00)

                        }
                    }
                    mView?.getAccountProductProfitChartSuccess(mListX,mListData)
                    mView?.disMissDialog()
                },
                        {
                            it.printStackTrace()
                            // Falls back to the localized chart failure text when the throwable
                            // carries no message.
                            mView?.getAccountProductProfitChartFailure(it.message ?: ResUtils.getString(R.string.followtraders_mam_get_chartdata_failure))
                            mView?.disMissDialog()
                        })
                .addToCompositeDisposable(mCompositeDisposable)
    }
    /**
     * Loads product detail for id and hands it to getMamProductSuccess, then loads that product's
     * daily chart and plots revenueSharing through the product profit callback.
     */
    fun loadProductDetailAndProfitChart(id: Long) {
        HttpManager.getInstance().socialApi.getMamProductDetail(id)
                .applySchedulers()
                .map(SociaResultFunc())
                .flatMap {
                    mView?.getMamProductSuccess(it.data)
                    return@flatMap HttpManager.getInstance().socialApi.getMamProductDailyChart(id).applySchedulers().map(SociaResultFunc())
                }
                .subscribe({
                    var mListX: MutableList<String> = mutableListOf()
                    var mListData: MutableList<Double> = mutableListOf()
                    if (it.data.list != null && it.data.list.size > 0) {
                        it.data.list.forEach {
                            mListX.add(DateTime(it.date * 1000L).toString("MM/dd"))
                            mListData.add(it.revenueSharing)

                        }
                    } else {
                        for (mIndex in 0..4) {
                            mListX.add(getDateBefore(5 - mIndex - 1))
                            mListData.add(0.00)

                        }
                    }
                    mView?.getProductProfitChartSuccess(mListX,mListData)
                    mView?.disMissDialog()
                },
                        {
                            it.printStackTrace()
                            mView?.getProductProfitChartFailure(it.message ?: ResUtils.getString(R.string.followtraders_mam_get_chartdata_failure))
                            mView?.disMissDialog()
                        })
                .addToCompositeDisposable(mCompositeDisposable)
    }
    /**
     * Loads product detail, then the equity chart for the same id. Here SociaResultFunc is applied
     * after flatMap, so it maps the chart response rather than being chained inside the inner
     * request.
     */
    fun loadProductDetailAndEquityChart(id: Long) {
        HttpManager.getInstance().socialApi.getMamProductDetail(id)
                .applySchedulers()
                .map(SociaResultFunc())
                .flatMap {
                    mView?.getMamProductSuccess(it.data)
                    return@flatMap HttpManager.getInstance().socialApi.getMamProductChart(id, "ChartTypeEquity").applySchedulers()
                }
                .map (SociaResultFunc())
                .subscribe({

                    var mListX: MutableList<String> = mutableListOf()
                    var mListData1: MutableList<Double> = mutableListOf()
                    var mListData2: MutableList<Double> = mutableListOf()
                    var mListData3: MutableList<Double> = mutableListOf()
                    if (it.data.list != null && it.data.list.size > 0) {
                        // expect and forceClose are read once before the loop because the loop's
                        // implicit it shadows the response. They are repeated for every point so
                        // the View can draw them as flat lines beside the equity values.
                        val mExpect= it.data.expect
                        val mForceClose= it.data.forceClose
                        it.data.list.forEach {
                            // Equity chart points use the time field rather than date, and it is
                            // also scaled from seconds to milliseconds.
                            mListX.add(DateTime(it.time * 1000L).toString("MM/dd"))
                            mListData1.add(it.value)
                            mListData2.add(mExpect)
                            mListData3.add(mForceClose)
                        }
                    } else {
                        for (mIndex in 0..4) {
                            mListX.add(getDateBefore(5 - mIndex - 1))
                            mListData1.add(0.00)
                            // Even with no points, the reference lines keep the response's expect
                            // and forceClose values, while the equity series is zero.
                            mListData2.add(it.data.expect)
                            mListData3.add(it.data.forceClose)
                        }
                    }
                    mView?.getMamProductChartSuccess(mListX,mListData1,mListData2,mListData3)
                    mView?.disMissDialog()
                },
                        {
                            it.printStackTrace()
                            mView?.getMamProductChartFailure(it.message ?: ResUtils.getString(R.string.followtraders_mam_get_chartdata_failure))
                            mView?.disMissDialog()
                        })
                .addToCompositeDisposable(mCompositeDisposable)
    }
    /**
     * Loads the profit-type chart for a product and sends only each point's value to the product
     * profit callback. Unlike the flatMap loaders, it never calls disMissDialog.
     */
    fun loadProductProfitChart(id: Long) {
        HttpManager.getInstance().socialApi.getMamProductChart(id, "ChartTypeProfit")
                .applySchedulers()
                .map(SociaResultFunc())
                .subscribe({
                    var mListX: MutableList<String> = mutableListOf()
                    var mListData: MutableList<Double> = mutableListOf()
                    if (it.data.list != null && it.data.list.size > 0) {
                        val mExpect= it.data.expect
                        val mForceClose= it.data.forceClose
                        it.data.list.forEach {
                            mListX.add(DateTime(it.time * 1000L).toString("MM/dd"))
                            mListData.add(it.value)

                        }
                    } else {
                        for (mIndex in 0..4) {
                            mListX.add(getDateBefore(5 - mIndex - 1))
                            mListData.add(0.00)

                        }
                    }
                    // Shares getProductProfitChartSuccess with loadProductDetailAndProfitChart,
                    // although that loader plots daily revenueSharing instead of profit chart
                    // values.
                    mView?.getProductProfitChartSuccess(mListX,mListData)
                },
                        {
                            it.printStackTrace()
                            mView?.getProductProfitChartFailure(it.message ?: ResUtils.getString(R.string.followtraders_mam_get_chartdata_failure))

                        })
                .addToCompositeDisposable(mCompositeDisposable)
    }
    /**
     * Loads product detail, then the product daily chart. It produces two series, revenueSharing
     * and tradeProfit, per day and dismisses the dialog on either outcome.
     */
    fun loadProductDetailAndDailyChart(id: Long) {
        HttpManager.getInstance().socialApi.getMamProductDetail(id)
                .applySchedulers()
                .map(SociaResultFunc())
                .flatMap {
                    mView?.getMamProductSuccess(it.data)
                    // The inner daily chart request is returned unmapped, and the
                    // .map(SociaResultFunc()) below applies to its result.
                    return@flatMap HttpManager.getInstance().socialApi.getMamProductDailyChart(id).applySchedulers()
                }
                .map(SociaResultFunc())
                .subscribe({
                    var mListX: MutableList<String> = mutableListOf()
                    var mListData1: MutableList<Double> = mutableListOf()
                    var mListData2: MutableList<Double> = mutableListOf()
                    if (it.data.list != null && it.data.list.size > 0) {
                        it.data.list.forEach {
                            mListX.add(DateTime(it.date * 1000L).toString("MM/dd"))
                            mListData1.add(it.revenueSharing)
                            mListData2.add(it.tradeProfit)

                        }
                    } else {
                        for (mIndex in 0..4) {
                            mListX.add(getDateBefore(5 - mIndex - 1))
                            mListData1.add(0.00)
                            mListData2.add(0.00)

                        }
                    }
                    mView?.getProductDailyChartSuccess(mListX,mListData1,mListData2)
                    mView?.disMissDialog()
                },
                        {
                            it.printStackTrace()
                            mView?.getProductDailyChartFailure(it.message ?: ResUtils.getString(R.string.followtraders_mam_get_chartdata_failure))
                            mView?.disMissDialog()
                        })
                .addToCompositeDisposable(mCompositeDisposable)
    }
    /**
     * Loads the product daily chart on its own, with the same two-series conversion as
     * loadProductDetailAndDailyChart but without a detail request or dialog handling.
     */
    fun loadProductDailyChart(id: Long) {
        HttpManager.getInstance().socialApi.getMamProductDailyChart(id)
                .applySchedulers()
                .map(SociaResultFunc())
                .subscribe({
                    var mListX: MutableList<String> = mutableListOf()
                    var mListData1: MutableList<Double> = mutableListOf()
                    var mListData2: MutableList<Double> = mutableListOf()
                    if (it.data.list != null && it.data.list.size > 0) {
                        it.data.list.forEach {
                            mListX.add(DateTime(it.date * 1000L).toString("MM/dd"))
                            mListData1.add(it.revenueSharing)
                            mListData2.add(it.tradeProfit)

                        }
                    } else {
                        for (mIndex in 0..4) {
                            mListX.add(getDateBefore(5 - mIndex - 1))
                            mListData1.add(0.00)
                            mListData2.add(0.00)

                        }
                    }
                    mView?.getProductDailyChartSuccess(mListX,mListData1,mListData2)
                },
                        {
                            it.printStackTrace()
                            mView?.getProductDailyChartFailure(it.message ?: ResUtils.getString(R.string.followtraders_mam_get_chartdata_failure))

                        })
                .addToCompositeDisposable(mCompositeDisposable)
    }
    /**
     * Loads the account-level daily chart, which takes no id, and delivers revenueSharing and
     * tradeProfit as two series through the account daily callback.
     */
    fun loadAccountDailyChart() {
        HttpManager.getInstance().socialApi.mamAccountProductDailyChart
                .applySchedulers()
                .map(SociaResultFunc())
                .subscribe({
                    var mListX: MutableList<String> = mutableListOf()
                    var mListData1: MutableList<Double> = mutableListOf()
                    var mListData2: MutableList<Double> = mutableListOf()
                    if (it.data.list != null && it.data.list.size > 0) {
                        it.data.list.forEach {
                            mListX.add(DateTime(it.date * 1000L).toString("MM/dd"))
                            mListData1.add(it.revenueSharing)
                            mListData2.add(it.tradeProfit)

                        }
                    } else {
                        for (mIndex in 0..4) {
                            mListX.add(getDateBefore(5 - mIndex - 1))
                            mListData1.add(0.00)
                            mListData2.add(0.00)

                        }
                    }
                    mView?.getAccountProductDailyChartSuccess(mListX,mListData1,mListData2)
                },
                        {
                            it.printStackTrace()
                            mView?.getAccountProductDailyChartFailure(it.message ?: ResUtils.getString(R.string.followtraders_mam_get_chartdata_failure))

                        })
                .addToCompositeDisposable(mCompositeDisposable)
    }
    /**
     * Uses the same account daily chart endpoint as loadAccountDailyChart but keeps only
     * tradeProfit. It reports through getAccountProductProfitChartSuccess, the same callback
     * loadProperty fills with revenueSharing, so the View cannot tell which series it received.
     */
    fun loadAccountProfitChart() {
        HttpManager.getInstance().socialApi.mamAccountProductDailyChart
                .applySchedulers()
                .map(SociaResultFunc())
                .subscribe({
                    var mListX: MutableList<String> = mutableListOf()
                    var mListData: MutableList<Double> = mutableListOf()
                    if (it.data.list != null && it.data.list.size > 0) {
                        it.data.list.forEach {
                            mListX.add(DateTime(it.date * 1000L).toString("MM/dd"))
                            mListData.add(it.tradeProfit)

                        }
                    } else {
                        for (mIndex in 0..4) {
                            mListX.add(getDateBefore(5 - mIndex - 1))
                            mListData.add(0.00)

                        }
                    }
                    mView?.getAccountProductProfitChartSuccess(mListX,mListData)
                },
                        {
                            it.printStackTrace()
                            mView?.getAccountProductProfitChartFailure(it.message ?: ResUtils.getString(R.string.followtraders_mam_get_chartdata_failure))

                        })
                .addToCompositeDisposable(mCompositeDisposable)
    }
    /**
     * Fetches only the product detail and reports the result or the failure text. No chart and no
     * dialog handling are involved.
     */
    fun getMamProductDetail(productId: Long) {
        HttpManager.getInstance().socialApi.getMamProductDetail(productId)
                .applySchedulers()
                .map(SociaResultFunc())
                .subscribe({
                    mView?.getMamProductSuccess(it.data)
                },
                        {
                            it.printStackTrace()
                            mView?.getMamProductFailure(it.message ?: ResUtils.getString(R.string.followtraders_mam_get_chartdata_failure))
                        })
                .addToCompositeDisposable(mCompositeDisposable!!)
    }
    /**
     * Standalone version of the equity chart step from loadProductDetailAndEquityChart, producing
     * value, expect and forceClose series without a detail request or dialog handling.
     */
    fun getMamProductChart(productId: Long) {
        HttpManager.getInstance().socialApi.getMamProductChart(productId, "ChartTypeEquity")
                .applySchedulers()
                .map(SociaResultFunc())
                .subscribe({
                    var mListX: MutableList<String> = mutableListOf()
                    var mListData1: MutableList<Double> = mutableListOf()
                    var mListData2: MutableList<Double> = mutableListOf()
                    var mListData3: MutableList<Double> = mutableListOf()
                    if (it.data.list != null && it.data.list.size > 0) {
                        val mExpect= it.data.expect
                        val mForceClose= it.data.forceClose
                        it.data.list.forEach {
                            mListX.add(DateTime(it.time * 1000L).toString("MM/dd"))
                            mListData1.add(it.value)
                            mListData2.add(mExpect)
                            mListData3.add(mForceClose)

                        }
                    } else {
                        // Same placeholder rule as the other loaders: five zero equity points from
                        // four days ago to today, with expect and forceClose still taken from the
                        // response.
                        for (mIndex in 0..4) {
                            mListX.add(getDateBefore(5 - mIndex - 1))
                            mListData1.add(0.00)
                            mListData2.add(it.data.expect)
                            mListData3.add(it.data.forceClose)

                        }
                    }
                    mView?.getMamProductChartSuccess(mListX,mListData1,mListData2,mListData3)
                },
                        {
                            it.printStackTrace()
                            mView?.getMamProductChartFailure(it.message ?: ResUtils.getString(R.string.followtraders_mam_get_chartdata_failure))
                        })
                .addToCompositeDisposable(mCompositeDisposable!!)
    }
    /**
     * Fetches the trader summary for mTraderId and mType, passing both unchanged, and hands it to
     * the View. It then loads the account daily chart, not a trader-specific one, and plots
     * revenueSharing and tradeProfit.
     */
    fun loadSummaryOfTrader(mTraderId: Int, mType: Int) {
        HttpManager.getInstance().socialApi.getMamSummaryOfTrader(mTraderId,mType)
                .applySchedulers()
                .map(SociaResultFunc())
                .flatMap {
                    // The summary is delivered before the chart request starts. If the chart
                    // request then fails, the View has already received the summary but gets an
                    // account daily chart failure.
                    mView?.getSummaryOfTraderSuccess(it.data)
                    return@flatMap HttpManager.getInstance().socialApi.mamAccountProductDailyChart.applySchedulers().map(SociaResultFunc())
                }
                .subscribe({

                    var mListX: MutableList<String> = mutableListOf()
                    var mListData1: MutableList<Double> = mutableListOf()
                    var mListData2: MutableList<Double> = mutableListOf()
                    if (it.data.list != null && it.data.list.size > 0) {
                        it.data.list.forEach {
                            mListX.add(DateTime(it.date * 1000L).toString("MM/dd"))
                            mListData1.add(it.revenueSharing)
                            mListData2.add(it.tradeProfit)

                        }
                    } else {
                        for (mIndex in 0..4) {
                            mListX.add(getDateBefore(5 - mIndex - 1))
                            mListData1.add(0.00)
                            mListData2.add(0.00)

                        }
                    }
                    mView?.getAccountProductDailyChartSuccess(mListX,mListData1,mListData2)
                    mView?.disMissDialog()
                },
                        {
                            it.printStackTrace()
                            mView?.getAccountProductDailyChartFailure(it.message ?: ResUtils.getString(R.string.followtraders_mam_get_chartdata_failure))
                            mView?.disMissDialog()
                        })
                .addToCompositeDisposable(mCompositeDisposable)
    }

    /**
     * Returns today's date minus day days, formatted as "MM/dd" in the default locale and time
     * zone. Setting DAY_OF_MONTH below 1 relies on Calendar's default lenient mode rolling back
     * into the previous month. For example, on March 2 with day 4, the field becomes -2, which
     * resolves to February 26 in a non-leap year.
     */
    private fun getDateBefore(day: Int): String {
        val now = Calendar.getInstance()
        now.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) - day)
        // A new SimpleDateFormat is created on every call, so no formatter instance is shared
        // between calls.
        val matter = SimpleDateFormat("MM/dd")
        return matter.format(now.time)
    }
}
